// Stands in for Compose runtime's StateObject (its first state record).
package unnamed;

public abstract class RecordOwner {
    public abstract SnapshotRecord getValue();

    public abstract void setValue(SnapshotRecord value);
}
