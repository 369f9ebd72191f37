// Stands in for kotlinx.collections.immutable's TrieNodeBaseIterator (declaration only).
package unnamed;

public abstract class NodeIterator {
}
