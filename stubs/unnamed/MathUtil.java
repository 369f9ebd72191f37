// Stands in for Kotlin's kotlin.ranges coerceIn (RangesKt).
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    /** value kept within [minimum, maximum]. */
    public static float clamp(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }
}
