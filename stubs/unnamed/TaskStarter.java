// Stands in for kotlinx.coroutines' startUndispatchedOrReturn.
package unnamed;

public final class TaskStarter {
    private TaskStarter() {
    }

    /**
     * Runs block in the caller's thread until it first suspends; returns its result or
     * COROUTINE_SUSPENDED. Declaration only: not stood in.
     */
    public static Object startUndispatched(Object task, boolean alwaysRethrow, Object receiver, SuspendBlock block) {
        throw new UnsupportedOperationException("startUndispatched");
    }
}
