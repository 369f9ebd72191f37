// Stands in for Kotlin's kotlin.collections array functions (ArraysKt / CollectionsKt.listOf).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayOps {
    private ArrayOps() {
    }

    /** A fixed-size list over the given elements (listOf). */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Empties.emptyList;
    }
}
