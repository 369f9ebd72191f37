// Stands in for a Compose runtime state record type (declaration only).
package unnamed;

public abstract class SnapshotRecordImpl extends SnapshotRecord {
}
