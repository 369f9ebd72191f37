// Stands in for Compose UI's LayoutNodeLayoutDelegate (declarations only).
package unnamed;

public abstract class PassState {
    /** The lookahead pass; null when the node has none. */
    public LookaheadPass lookahead;
    public PassStage stage;
    public boolean layoutPending;
    public boolean alignmentLayoutPending;
}
