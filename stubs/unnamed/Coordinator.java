// Stands in for Compose UI's TailModifierNode (the tail of a node chain; declaration only).
package unnamed;

public abstract class Coordinator extends ModifierNode {
}
