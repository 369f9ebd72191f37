// Stands in for Compose UI's OwnerSnapshotObserver (declarations only).
package unnamed;

public abstract class SnapshotObserverHolder {
    public ReadObserver observer;
}
