// Stands in for kotlinx.coroutines' MutexImpl waiter continuation (declaration only).
package unnamed;

public interface LockWaiter {
}
