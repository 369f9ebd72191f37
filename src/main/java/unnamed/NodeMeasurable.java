/*
 * Lookahead measurement delegate for one layout node. Intrinsic-size queries and measure forward
 * to the node's policies together with its child measurables. Alignment-line queries lay out the
 * children during lookahead and read back the recorded value. Measuring first stores the
 * constraints, resets each child's lookahead measuredBy to NotUsed, then runs the node's measure
 * policy and applies its result to this delegate, which is returned as the measured item.
 */
package unnamed;

public final class NodeMeasurable extends LookaheadNodeDelegate {

    public NodeMeasurable(LayoutCoordinator node) {
        super(node);
    }

    /**
     * Every intrinsic method follows this path: the node's IntrinsicsHolder supplies the policy
     * and the owning UiNode, whose inner coordinator and child measurables go to the policy along
     * with the given cross-axis size.
     */
    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicsHolder access = coordinator.node.intrinsics();
        IntrinsicPolicy measurables = access.policy();
        UiNode wrapper = (UiNode) access.owner;
        LayoutCoordinator root = (LayoutCoordinator) wrapper.nodes.innerCoordinator;
        return measurables.minIntrinsicWidth(root, wrapper.childMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsHolder access = coordinator.node.intrinsics();
        IntrinsicPolicy measurables = access.policy();
        UiNode wrapper = (UiNode) access.owner;
        LayoutCoordinator root = (LayoutCoordinator) wrapper.nodes.innerCoordinator;
        return measurables.maxIntrinsicWidth(root, wrapper.childMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsHolder access = coordinator.node.intrinsics();
        IntrinsicPolicy measurables = access.policy();
        UiNode wrapper = (UiNode) access.owner;
        LayoutCoordinator root = (LayoutCoordinator) wrapper.nodes.innerCoordinator;
        return measurables.maxIntrinsicHeight(root, wrapper.childMeasurables(), width);
    }

    @Override
    public final int getAlignmentLine(AlignmentKey alignmentLine) {
        // getClass throws NullPointerException if the node has no lookahead pass.
        LookaheadPass lookupDelegate = coordinator.node.layoutState.lookahead;
        lookupDelegate.getClass();
        PassState lookaheadPassDelegate = lookupDelegate.state;
        PassStage state = lookaheadPassDelegate.stage;
        AlignmentLines alignmentLinesOwner = lookupDelegate.alignmentLines;
        // While lookahead measuring, the query counts as use during measure, and dirty alignment
        // lines request both a layout and an alignment layout on the pass; at any other stage it
        // counts as use during layout.
        if (state == PassStage.LookaheadMeasuring) {
            alignmentLinesOwner.usedDuringMeasure = true;
            if (alignmentLinesOwner.dirty) {
                PassState delegate = lookaheadPassDelegate;
                delegate.layoutPending = true;
                delegate.alignmentLayoutPending = true;
            }
        } else {
            alignmentLinesOwner.usedDuringLayout = true;
        }
        LookaheadCoordinator lookaheadDelegate = lookupDelegate.outerCoordinator().lookaheadDelegate;
        // inAlignmentQuery is true on the outer lookahead coordinator only around layoutChildren;
        // the coordinator is looked up again afterwards, so the flag is cleared on whichever
        // coordinator is current once layout ends.
        if (lookaheadDelegate != null) {
            lookaheadDelegate.inAlignmentQuery = true;
        }
        lookupDelegate.layoutChildren();
        LookaheadCoordinator laterDelegate = lookupDelegate.outerCoordinator().lookaheadDelegate;
        if (laterDelegate != null) {
            laterDelegate.inAlignmentQuery = false;
        }
        Integer alignmentLineInt = (Integer) alignmentLinesOwner.values.get(alignmentLine);
        // A line absent from the map becomes Integer.MIN_VALUE before AlignmentChecks.check sees
        // it.
        int firstBaselineProvider = alignmentLineInt != null ? alignmentLineInt : Integer.MIN_VALUE;
        AlignmentChecks.check(firstBaselineProvider, alignmentLine);
        return firstBaselineProvider;
    }

    @Override
    public final MeasuredItem measure(long constraints) {
        // Constraints are stored before any child is touched or the policy runs.
        setConstraints(constraints);
        UsageKind childMeasuringPolicy = UsageKind.NotUsed;
        LayoutCoordinator node = this.coordinator;
        NodeVector children = node.node.children();
        Object[] objects = children.items;
        // Every child's lookahead measuredBy is reset to NotUsed before the policy measures;
        // getClass throws if a child has no lookahead pass.
        for (int i = 0, size = children.size; i < size; i++) {
            Object element = objects[i];
            LookaheadPass delegate = ((UiNode) element).layoutState.lookahead;
            delegate.getClass();
            delegate.measuredBy = childMeasuringPolicy;
        }
        UiNode layoutNode = node.node;
        // The policy measures with this delegate as its scope, and applyResult copies the
        // resulting size and placement into this same object.
        LookaheadNodeDelegate.applyResult(this, layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsHolder access = coordinator.node.intrinsics();
        IntrinsicPolicy measurables = access.policy();
        UiNode wrapper = (UiNode) access.owner;
        LayoutCoordinator root = (LayoutCoordinator) wrapper.nodes.innerCoordinator;
        return measurables.minIntrinsicHeight(root, wrapper.childMeasurables(), width);
    }

    @Override
    public final void remeasure() {
        // remeasure does not measure here; it only calls onPlaced on the node's lookahead pass,
        // throwing NullPointerException if there is none.
        LookaheadPass lookupDelegate = coordinator.node.layoutState.lookahead;
        lookupDelegate.getClass();
        lookupDelegate.onPlaced();
    }
}
