// Stands in for Compose UI's TraversableNode.
package unnamed;

public interface KeyedNode {
    Object key();
}
