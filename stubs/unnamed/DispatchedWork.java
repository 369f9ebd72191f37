// Stands in for kotlinx.coroutines' DispatchedTask.
package unnamed;

public abstract class DispatchedWork {
    public abstract Object takeState();

    /** The failure held in state, or null. */
    public abstract Throwable exceptionalResult(Object state);

    /** The value held in state. */
    public abstract Object successfulResult(Object state);
}
