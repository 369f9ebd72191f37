// Stands in for kotlinx.collections.immutable's AbstractListIterator.
package unnamed;

/**
 * Unlike the library class, which is a ListIterator, this stub implements no interface and has no
 * nextIndex or previousIndex.
 */
public abstract class BaseIterator {
    public int index;
    public int size;

    public BaseIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public boolean hasNext() {
        return index < size;
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    public abstract Object next();

    public abstract Object previous();
}
