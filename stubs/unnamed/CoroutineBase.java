// Stands in for kotlinx.coroutines' StandaloneCoroutine (declarations only).
package unnamed;

public abstract class CoroutineBase {
    public CoroutineBase(TaskContext parentContext, boolean active) {
    }

    public void onStart() {
    }

    /** Declared only: no job runs a coroutine through this stand-in. */
    public final void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
