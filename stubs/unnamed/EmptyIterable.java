// Stands in for Kotlin's EmptySequence.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * A shared Iterable whose iterator yields no elements.
 */
public final class EmptyIterable implements Iterable {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    private EmptyIterable() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
