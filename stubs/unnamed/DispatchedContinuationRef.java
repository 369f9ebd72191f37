// Stands in for kotlinx.coroutines' DispatchedContinuation.
package unnamed;

public abstract class DispatchedContinuationRef implements Resumable {
    /** The continuation it dispatches. */
    public Resumable continuation;
    /** The thread-context state to install when it runs. */
    public Object countOrElement;
}
