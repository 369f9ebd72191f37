// Stands in for Kotlin's kotlin.collections.CollectionsKt (mutableListOf, throwIndexOverflow).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list holding the elements. */
    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
