// Stands in for Compose runtime's StateRecord (declaration only).
package unnamed;

public abstract class SnapshotRecord {
}
