// Stands in for a merged Kotlin lambda class; only kind 1 is built (declarations only).
package unnamed;

public final class SnapshotAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public SnapshotAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
