// Stands in for Compose foundation's overscroll element (ignored by the stand-in's views).
package unnamed;

public final class Alignments implements Modifier {
    public static final Alignments CENTER = new Alignments();

    private Alignments() {
    }
}
