// Stands in for Kotlin's Intrinsics (null-safe equality).
package unnamed;

public final class Objects {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
