// Stands in for Compose UI's LookaheadPassDelegate (declarations only).
package unnamed;

public abstract class LookaheadPass {
    /** The layout delegate this pass belongs to. */
    public PassState state;
    public AlignmentLines alignmentLines;
    /** How the parent measured this node. */
    public UsageKind measuredBy;

    public abstract LayoutCoordinator outerCoordinator();

    public abstract void layoutChildren();

    public abstract void onPlaced();
}
