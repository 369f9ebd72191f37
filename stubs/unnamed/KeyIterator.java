// Stands in for Kotlin's MapBuilder iterators; kind 2 iterates the values (declarations only).
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final int kind;

    public KeyIterator(LinkedHashMapImpl map, int kind) {
        this.kind = kind;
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
