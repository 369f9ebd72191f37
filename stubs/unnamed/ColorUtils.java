// Stands in for Compose UI graphics' ColorKt (toArgb; declaration only).
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The packed color as sRGB ARGB. Declaration only: not stood in. */
    public static int toArgb(long color) {
        throw new UnsupportedOperationException("toArgb");
    }
}
