// Stands in for kotlinx.coroutines' DispatchedContinuation.
package unnamed;

public abstract class ScopedJob implements Resumable {
    /** Takes the reusable cancellable continuation this one holds, or null. */
    public abstract CancellableState takeState();
}
