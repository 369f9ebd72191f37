// Stands in for jsoup's Node (declaration only).
package unnamed;

public abstract class Node {
}
