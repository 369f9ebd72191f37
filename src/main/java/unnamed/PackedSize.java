/*
 * Value wrapper around one long that packs a width and a height; it compares and hashes by the raw
 * long and prints as "W x H".
 */
package unnamed;

public final class PackedSize {

    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String formatSize(long packedSize) {
        // High 32 bits hold the width, low 32 bits the height.
        int width = (int) (packedSize >> 32);
        // The mask keeps the low 32 bits and the int cast restores a negative height: packed
        // 0x2FFFFFFFF gives width 2 and height -1.
        int height = (int) (packedSize & 0xffffffffL);
        return width + " x " + height;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).packed == packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return formatSize(packed);
    }
}
