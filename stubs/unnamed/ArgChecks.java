// Stands in for Compose's InlineClassHelper (throwIllegalArgumentException).
package unnamed;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
