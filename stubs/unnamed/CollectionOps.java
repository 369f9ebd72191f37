// Stands in for Kotlin's kotlin.collections functions (CollectionsKt.addAll, toCollection).
package unnamed;

import java.util.Collection;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** Adds every element of elements to destination; true when destination changed. */
    public static boolean addAll(Collection destination, Iterable elements) {
        if (elements instanceof Collection) {
            return destination.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            if (destination.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /** Adds every element of source to destination and returns destination (toCollection). */
    public static Collection addAllTo(Iterable source, Collection destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }
}
