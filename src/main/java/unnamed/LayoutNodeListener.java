/*
 * Attached-node callback that receives a LayoutCoordinator through onNodeChanged.
 */
package unnamed;

public interface LayoutNodeListener extends AttachedNode {
    void onNodeChanged(LayoutCoordinator change);
}
