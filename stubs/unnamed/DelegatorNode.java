// Stands in for Compose UI's DelegatingNode (declarations only).
package unnamed;

public abstract class DelegatorNode extends ModifierNode {
    /** The first delegate; the others follow by child. */
    public ModifierNode delegate;
}
