// Stands in for androidx.concurrent's AbstractResolvableFuture.
package unnamed;

public abstract class FutureState {
}
