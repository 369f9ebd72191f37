// Stands in for Kotlin's error() (PreconditionsKt).
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Always throws an IllegalStateException with message. */
    public static Void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
