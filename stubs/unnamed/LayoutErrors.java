// Stands in for Compose UI's internal error helpers (throwIllegalStateException).
package unnamed;

public final class LayoutErrors {
    private LayoutErrors() {
    }

    /** Always throws an IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
