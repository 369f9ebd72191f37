// Stands in for Compose runtime's SnapshotStateObserver (declarations only).
package unnamed;

public interface ReadObserver {
    void observeReads(Object scope, Handler2 onValueChanged, Object block);
}
