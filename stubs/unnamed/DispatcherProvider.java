// Stands in for kotlinx.coroutines' Dispatchers (Dispatchers.Default).
package unnamed;

public final class DispatcherProvider {
    /** The default background dispatcher, a context element. Declaration only: not stood in. */
    public static TaskContext background;

    private DispatcherProvider() {
    }
}
