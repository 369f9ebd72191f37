// Stands in for kotlinx.coroutines' StandaloneCoroutine (the job launch returns).
package unnamed;

public class StandaloneTask extends TaskBase {
    public final TaskContext parentContext;

    public StandaloneTask(TaskContext parentContext, boolean active) {
        this.parentContext = parentContext;
    }

    /** Declaration only: not stood in. */
    @Override
    public void start(StartMode mode, Object receiver, SuspendBlock block) {
        throw new UnsupportedOperationException("start");
    }
}
