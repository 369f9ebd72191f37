// Stands in for Compose UI's Modifier.Node (declarations only).
package unnamed;

public abstract class ModifierNode {
    /** The node itself, as its delegates see it. */
    public ModifierNode node;
    public ModifierNode parent;
    public ModifierNode child;
    public boolean isAttached;
    /** Kind bits of this node. */
    public int kindSet;
    /** Kind bits of this node and all nodes below it. */
    public int aggregateChildKindSet;
}
