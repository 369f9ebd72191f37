// Stands in for androidx.concurrent's AbstractResolvableFuture.Waiter.
package unnamed;

public final class WaitNode {
}
