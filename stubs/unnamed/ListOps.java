// Stands in for Kotlin's kotlin.collections.CollectionsKt (last, take).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListOps {
    private ListOps() {
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** A new list of the first count elements (all of them when there are fewer). */
    public static List take(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList taken = new ArrayList<>();
        if (count == 0) {
            return taken;
        }
        for (Object item : iterable) {
            taken.add(item);
            if (taken.size() == count) {
                break;
            }
        }
        return taken;
    }
}
