// Stands in for a Compose runtime object holding a state record (declaration only).
package unnamed;

public abstract class SnapshotHolder {
    public SnapshotRecord value;
}
