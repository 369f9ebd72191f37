// Stands in for Compose runtime's MutableVector (declarations only).
package unnamed;

public final class NodeVector {
    public Object[] items;
    public int size;

    public NodeVector(Object[] items) {
        this.items = items;
    }

    /** Appends element. Declaration only: not stood in. */
    public boolean add(Object element) {
        throw new UnsupportedOperationException("add");
    }

    /** Removes and returns the element at index. Declaration only: not stood in. */
    public Object removeAt(int index) {
        throw new UnsupportedOperationException("removeAt");
    }
}
