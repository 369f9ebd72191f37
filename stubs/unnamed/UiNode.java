// Stands in for Compose UI's LayoutNode (declarations only).
package unnamed;

import java.util.List;

public abstract class UiNode {
    /** The node's modifier chain. */
    public Scope nodes;
    /** Its measure and layout state. */
    public PassState layoutState;
    public IntrinsicPolicy measurePolicy;

    public abstract IntrinsicsHolder intrinsics();

    /** The children as measurables. */
    public abstract List childMeasurables();

    /** The children (UiNode). */
    public abstract NodeVector children();
}
