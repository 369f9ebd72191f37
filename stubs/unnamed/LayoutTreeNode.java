// Stands in for Compose UI's LayoutNode as the node walks see it (declaration only).
package unnamed;

public abstract class LayoutTreeNode {
    public Scope scope;

    public abstract void invalidate();

    public abstract LayoutTreeNode getParent();
}
