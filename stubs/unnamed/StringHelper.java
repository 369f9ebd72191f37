// Stands in for Kotlin's StringsKt.replace (literal, case-sensitive).
package unnamed;

public abstract class StringHelper {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
