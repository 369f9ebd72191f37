// Stands in for Compose UI's LayoutNode.
package unnamed;

public class LayoutNode {
    /** The view the node is attached to; null while detached. */
    public OwnerView owner;
}
