// Stands in for Kotlin's string-template concatenation.
package unnamed;

public final class StringJoins {
    private StringJoins() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
