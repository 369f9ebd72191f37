// Stands in for Kotlin's string concatenation of compiled templates.
package unnamed;

public final class Messages {
    private Messages() {
    }

    /** The parts' strings, joined. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
