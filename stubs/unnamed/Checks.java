// Stands in for Compose's InlineClassHelper (throwIllegalStateException).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }
}
