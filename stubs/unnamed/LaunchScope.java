// Stands in for kotlinx.coroutines' CoroutineScope (as launch takes it).
package unnamed;

public interface LaunchScope {
    TaskContext context();
}
