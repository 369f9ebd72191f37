// Stands in for Kotlin's kotlin.collections.ArraysKt.getOrNull on IntArray.
package unnamed;

public final class IntArrays {
    private IntArrays() {
    }

    /** The element at index, or null when index is out of range. */
    public static Integer at(int[] array, int index) {
        return index >= 0 && index < array.length ? Integer.valueOf(array[index]) : null;
    }
}
