// Stands in for Kotlin's iterator helper that reports an exhausted iterator.
package unnamed;

import java.util.NoSuchElementException;

public abstract class IteratorUtils {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
