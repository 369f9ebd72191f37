// Stands in for kotlinx.collections.immutable's trie node iterators; only kind 2 is built (declarations only).
package unnamed;

public final class NodeIteratorImpl extends NodeIterator {
    public final int kind;

    public NodeIteratorImpl(int kind) {
        this.kind = kind;
    }
}
