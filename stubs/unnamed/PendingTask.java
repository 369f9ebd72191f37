// Stands in for the Runnable a kotlinx.coroutines Handler dispatcher posts.
package unnamed;

public interface PendingTask extends Runnable {
}
