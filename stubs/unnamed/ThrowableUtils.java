// Stands in for Kotlin's createFailure and the Compose runtime's snapshot helpers (a merged class).
package unnamed;

public abstract class ThrowableUtils {
    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    /** Declared only: no job makes a DelegatingContext. */
    public static long now() {
        throw new UnsupportedOperationException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
