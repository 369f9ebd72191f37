// Stands in for Compose UI graphics' Color (its packed-value helpers).
package unnamed;

public final class ColorValue {
    private ColorValue() {
    }

    public static boolean sameColor(long first, long second) {
        return first == second;
    }
}
