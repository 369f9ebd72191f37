// Stands in for Kotlin's Result functions (Result.failure, throwOnFailure).
package unnamed;

public final class ResultSupport {
    private ResultSupport() {
    }

    /** A failed result holding error. */
    public static Object failure(Throwable error) {
        return new ResultFailure(error);
    }

    /** Throws the held exception when result is a failure. */
    public static void throwOnFailure(Object result) throws Throwable {
        if (result instanceof ResultFailure) {
            throw ((ResultFailure) result).exception;
        }
    }
}
