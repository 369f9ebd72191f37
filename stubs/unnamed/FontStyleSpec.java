// Stands in for Compose UI text's TextStyle.
package unnamed;

public final class FontStyleSpec {
    /** Size in sp. */
    public final float fontSize;
    /** Weight, or null for the normal weight. */
    public final FontWeights fontWeight;

    public FontStyleSpec(float fontSize, FontWeights fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
