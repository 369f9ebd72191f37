// Stands in for Compose's Constraints packing helpers (ConstraintsKt).
package unnamed;

public final class CacheMath {
    private CacheMath() {
    }

    /** Packs the four bounds into one long. Declaration only: not stood in. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        throw new UnsupportedOperationException("pack");
    }

    /** Fails for a size the packed form cannot hold. */
    public static void throwTooLarge(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size);
    }
}
