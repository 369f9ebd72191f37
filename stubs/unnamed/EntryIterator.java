// Stands in for kotlinx.collections.immutable's PersistentHashMapValuesIterator (declarations only).
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public EntryIterator(HashMapImpl map, NodeIterator[] path) {
    }

    /** Declared only: no job iterates this stand-in. */
    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    /** Declared only: no job iterates this stand-in. */
    @Override
    public Object next() {
        throw new UnsupportedOperationException();
    }
}
