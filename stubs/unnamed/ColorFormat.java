// Stands in for Compose UI graphics' Color.toString (declaration only).
package unnamed;

public final class ColorFormat {
    private ColorFormat() {
    }

    /** Appends color's text, then suffix, to builder. Declaration only: not stood in. */
    public static void appendColor(long color, StringBuilder builder, String suffix) {
        throw new UnsupportedOperationException("appendColor");
    }
}
