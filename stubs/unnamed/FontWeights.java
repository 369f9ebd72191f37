// Stands in for Compose UI text's FontWeight.
package unnamed;

public final class FontWeights {
    /** Bold, for headings. */
    public static final FontWeights HEADING = new FontWeights(700);

    public final int weight;

    public FontWeights(int weight) {
        this.weight = weight;
    }
}
