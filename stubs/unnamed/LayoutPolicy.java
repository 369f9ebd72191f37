// Stands in for Compose UI's MeasurePolicy (a column's).
package unnamed;

public final class LayoutPolicy {
    public final SpacedArrangement arrangement;

    public LayoutPolicy(SpacedArrangement arrangement) {
        this.arrangement = arrangement;
    }
}
