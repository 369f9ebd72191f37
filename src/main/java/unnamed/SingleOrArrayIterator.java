/*
 * Bidirectional iterator over either a slice of an array or one value, with BaseIterator keeping
 * the index and range. next reads at the current index and then advances, while previous steps
 * back first and then reads, so calling previous right after next returns the same element again.
 * In single mode the value itself is returned each time, and only the index moves.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleOrArrayIterator extends BaseIterator {
    // 0: iterates over an array, 1: yields a single value
    public final int mode;
    public final Object value;

    public SingleOrArrayIterator(Object[] array, int start, int endExclusive) {
        super(start, endExclusive);
        this.mode = 0;
        this.value = array;
    }

    public SingleOrArrayIterator(int start, Object single) {
        // A range of size 1 lets exactly one next succeed from start 0.
        super(start, 1);
        this.mode = 1;
        this.value = single;
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Object v = this.value;
        if (mode == 0) {
            if (hasNext()) {
                int i = this.index;
                this.index = i + 1;
                return ((Object[]) v)[i];
            }
            throw new NoSuchElementException();
        } else {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index++;
            return v;
        }
    }

    @Override
    public final Object previous() {
        int mode = this.mode;
        Object v = this.value;
        if (mode == 0) {
            if (hasPrevious()) {
                int i = this.index - 1;
                this.index = i;
                return ((Object[]) v)[i];
            }
            throw new NoSuchElementException();
        } else {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            this.index--;
            return v;
        }
    }
}
