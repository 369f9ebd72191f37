// Stands in for kotlinx.coroutines' DispatchedCoroutine.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A ScopedTask that resumes its caller through the dispatcher. */
public final class DispatchingTask extends ScopedTask {
    /** 0 undecided, 1 the caller suspended, 2 the task finished first. */
    public static final AtomicIntegerFieldUpdater<DispatchingTask> decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DispatchingTask.class, "decision");

    private volatile int decision;

    public DispatchingTask(CallerContinuation continuation, TaskContext taskContext) {
        super(continuation, taskContext);
    }
}
