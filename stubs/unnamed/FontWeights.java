// Stands in for Compose UI text's FontWeight.
package unnamed;

public final class FontWeights {
    /** Bold, for headings. */
    public static final FontWeights HEADING = new FontWeights(700);

    public FontWeights(int weight) {
    }
}
