// Stands in for kotlinx.coroutines' CoroutineScope (as stateIn takes it).
package unnamed;

public interface StateScope {
    TaskContext context();
}
