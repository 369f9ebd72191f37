// Stands in for jsoup's DataNode (declarations only).
package unnamed;

public abstract class DataNode extends Node {
    public abstract String text();
}
