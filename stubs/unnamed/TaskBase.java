// Stands in for kotlinx.coroutines' AbstractCoroutine.
package unnamed;

public abstract class TaskBase {
    /** Starts block with receiver as mode says. */
    public abstract void start(StartMode mode, Object receiver, SuspendBlock block);
}
