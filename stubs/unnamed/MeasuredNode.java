// Stands in for Compose UI's LookaheadCapablePlaceable.
package unnamed;

public abstract class MeasuredNode {
    /** Set while the node is placed only to find a child's alignment line. */
    public boolean isShallowPlacing;
    /** Set while placeChildren runs for an alignment line. */
    public boolean isPlacingForAlignment;

    public abstract MeasuredNode child();

    public abstract MeasureResult measureResult();

    public abstract void placeChildren();

    /** The line's position in this node, or Integer.MIN_VALUE when it has none. */
    public abstract int alignmentLinePosition(LayoutLine line);

    /** x in the high 32 bits, y in the low 32. */
    public abstract long position();
}
