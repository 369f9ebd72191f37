// Stands in for kotlinx.coroutines' LazyStandaloneCoroutine.
package unnamed;

/** A launched job that runs block only once started. */
public final class LazyTask extends StandaloneTask {
    public final SuspendBlock block;

    public LazyTask(TaskContext parentContext, SuspendBlock block) {
        super(parentContext, false);
        this.block = block;
    }
}
