// Stands in for kotlinx.coroutines' ThreadContext functions and ensureActive.
package unnamed;

public final class ContextSupport {
    /** updateThreadContext's result when the context has no thread elements. */
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private ContextSupport() {
    }

    /** Throws the job's cancellation when context's job is no longer active. Declaration only: not stood in. */
    public static void ensureActive(TaskContext context) {
        throw new UnsupportedOperationException("ensureActive");
    }

    /** Installs context's thread elements; returns the values to restore. Declaration only: not stood in. */
    public static Object updateThreadContext(TaskContext context, Object countOrElement) {
        throw new UnsupportedOperationException("updateThreadContext");
    }

    /** Puts back what updateThreadContext returned. Declaration only: not stood in. */
    public static void restoreThreadContext(TaskContext context, Object oldState) {
        throw new UnsupportedOperationException("restoreThreadContext");
    }
}
