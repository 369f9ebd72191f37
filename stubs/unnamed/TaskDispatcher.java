// Stands in for kotlinx.coroutines' CoroutineDispatcher (declaration only).
package unnamed;

public abstract class TaskDispatcher {
}
