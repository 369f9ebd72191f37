// Stands in for Compose UI's LookaheadDelegate (declarations only).
package unnamed;

/** Measures and places a coordinator's node during the lookahead pass. */
public abstract class LookaheadNodeDelegate extends MeasuredItem {
    public final LayoutCoordinator coordinator;
    /** The constraints of the latest measure. */
    public long constraints;
    /** The result of the latest measure. */
    public MeasureResult measureResult;

    public LookaheadNodeDelegate(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    /** Stores the constraints of a measure. */
    public final void setConstraints(long constraints) {
        this.constraints = constraints;
    }

    /** Keeps the measure policy's result on delegate. */
    public static void applyResult(LookaheadNodeDelegate delegate, MeasureResult result) {
        delegate.measureResult = result;
    }

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int getAlignmentLine(AlignmentKey alignmentLine);

    public abstract MeasuredItem measure(long constraints);

    public abstract void remeasure();
}
