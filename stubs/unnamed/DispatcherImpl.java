// Stands in for Kotlin's SynchronizedLazyImpl (a lazy value from its initializer; declarations only).
package unnamed;

public final class DispatcherImpl {
    public DispatcherImpl(Object initializer) {
    }
}
