// Stands in for the screen's colours (Compose Color values: ARGB in the high 32 bits).
package unnamed;

public final class Palette {
    public static final long DIVIDER_COLOR = 0xFFD7D7D7L << 32;
    public static final long BACKGROUND = 0xFFFAFAFAL << 32;
    public static final long TEXT = 0xFF1C1C1EL << 32;
    public static final long PRIMARY = 0xFF2B5CA8L << 32;
    public static final long ON_PRIMARY = 0xFFFFFFFFL << 32;
    public static final long DISABLED_CONTAINER = 0xFFE2E2E2L << 32;
    public static final long DISABLED_TEXT = 0xFF9A9A9AL << 32;

    private Palette() {
    }

    /** The Android ARGB int of a colour value. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
