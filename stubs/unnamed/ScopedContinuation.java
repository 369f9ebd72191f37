// Stands in for kotlinx.coroutines' ScopeCoroutine (declarations only).
package unnamed;

public abstract class ScopedContinuation implements StackFrame {
    /** The caller's continuation. */
    public Resumable continuation;

    /** This coroutine's context. */
    public final TaskContext taskContext;

    public ScopedContinuation(TaskFrame delegate, TaskContext context) {
        this.taskContext = context;
    }

    /** Declaration only: not stood in. */
    @Override
    public StackFrame callerFrame() {
        throw new UnsupportedOperationException("callerFrame");
    }

    public abstract void beforeReturn();

    public abstract void afterResume(Object result);
}
