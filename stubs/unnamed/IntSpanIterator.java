// Stands in for Kotlin's kotlin.ranges.IntProgressionIterator (step 1).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntSpanIterator implements Iterator<Integer> {
    private final int finalElement;
    /** Whether nextInt has a value left; read directly by compiled callers. */
    public boolean hasNext;
    private int next;

    public IntSpanIterator(int first, int last) {
        this.finalElement = last;
        this.hasNext = first <= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
