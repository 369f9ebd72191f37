// Stands in for Compose runtime's SnapshotIdSet (declarations only).
package unnamed;

public final class IdSet {
    public static final IdSet EMPTY = new IdSet();

    private IdSet() {
    }
}
