// Stands in for jsoup's TextNode (declarations only).
package unnamed;

public abstract class TextNode extends Node {
    public abstract String text();
}
