// Stands in for kotlinx.coroutines' ScopeCoroutine.
package unnamed;

/** A coroutine that runs a block in the caller's scope and resumes the caller with its result. */
public class ScopedTask implements StackFrame, Resumable {
    public final CallerContinuation continuation;
    public final TaskContext taskContext;

    public ScopedTask(CallerContinuation continuation, TaskContext taskContext) {
        this.continuation = continuation;
        this.taskContext = taskContext;
    }

    @Override
    public TaskContext context() {
        return taskContext;
    }

    /** Declaration only: not stood in. */
    @Override
    public StackFrame callerFrame() {
        throw new UnsupportedOperationException("callerFrame");
    }

    /** Declaration only: not stood in. */
    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException("resumeWith");
    }

    /** Declaration only: not stood in. */
    @Override
    public void resume(Object result) {
        throw new UnsupportedOperationException("resume");
    }

    /** The job's state: a value, an IncompleteBox or a FailedState. Declaration only: not stood in. */
    public Object state() {
        throw new UnsupportedOperationException("state");
    }
}
