// Stands in for kotlinx.coroutines' internal helpers (resumeCancellableWith, the NULL symbol of flows).
package unnamed;

public final class CoroutineUtil {
    /** Marks "no value yet", apart from a null value. */
    public static final Object NO_VALUE = new Object();

    private CoroutineUtil() {
    }

    /** Resumes continuation with result through its dispatcher. Declaration only: not stood in. */
    public static void resumeCancellable(Resumable continuation, Object result) {
        throw new UnsupportedOperationException("resumeCancellable");
    }
}
