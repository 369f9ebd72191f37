// Stands in for kotlinx.coroutines' CancellableContinuation (its cancel).
package unnamed;

public interface CancellableTask {
    boolean cancel(Throwable cause);
}
