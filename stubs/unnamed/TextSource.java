// Stands in for jsoup's TextNode as its node iterator starts from it (declarations only).
package unnamed;

public class TextSource extends Node {
    public final String text;

    public TextSource(String text) {
        this.text = text;
    }
}
