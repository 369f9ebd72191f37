// Stands in for jsoup's NodeVisitor.
package unnamed;

public interface Visitor {
    void visit(Node node, int depth);
}
