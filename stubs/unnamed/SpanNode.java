// Stands in for jsoup's CDataNode (declarations only).
package unnamed;

public abstract class SpanNode extends Node {
    public abstract String text();
}
