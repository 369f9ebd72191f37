// Stands in for androidx.concurrent's AbstractResolvableFuture.Listener.
package unnamed;

public final class ListenerNode {
}
