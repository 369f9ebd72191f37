// Stands in for Compose UI's Modifier.Node.
package unnamed;

public abstract class ChainNode implements NodeHandle {
    /** The node itself, as its delegates see it. */
    public ChainNode node;
    public ChainNode child;
    /** Kind bits of this node. */
    public int kinds;
    /** Kind bits of all nodes below this one. */
    public int aggregateChildKinds;
}
