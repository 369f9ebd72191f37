// Stands in for Compose UI's DelegatableNode as a node kind (declaration only).
package unnamed;

public interface AttachedNode {
}
