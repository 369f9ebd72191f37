// Stands in for Kotlin's kotlin.ranges.RangesKt (until, coerceIn).
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** The range from start up to, not including, end; empty when end <= start. */
    public static IntSpan until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new IntSpan(1, 0);
        }
        return new IntSpan(start, end - 1);
    }

    /** value held within minimum..maximum. */
    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }
}
