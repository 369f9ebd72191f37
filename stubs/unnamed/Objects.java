// Stands in for Kotlin's Intrinsics (null-safe equality).
package unnamed;

public final class Objects {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** kotlinx.coroutines' resumeCancellableWith: resumes continuation with result through its dispatcher. */
    public static void resumeCancellableWith(Resumable continuation, Object result) {
        CoroutineUtil.resumeCancellable(continuation, result);
    }
}
