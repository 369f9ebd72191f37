// Stands in for Kotlin's kotlin.text string functions (StringsKt).
package unnamed;

public final class StringOps {
    private StringOps() {
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    /** The first char; an empty text throws NoSuchElementException. */
    public static char first(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    /** The last char; an empty text throws NoSuchElementException. */
    public static char last(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    /** The parts of text between any of the delimiters, empty parts kept; "" gives [""]. */
    public static java.util.List split(CharSequence text, char[] delimiters) {
        java.util.ArrayList parts = new java.util.ArrayList();
        int from = 0;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            for (char delimiter : delimiters) {
                if (ch == delimiter) {
                    parts.add(text.subSequence(from, index).toString());
                    from = index + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(from, text.length()).toString());
        return parts;
    }

    /** What follows the first delimiter; the whole text when there is none. */
    public static String substringAfter(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }

    /** The index of the last ch in text, or -1. */
    public static int lastIndexOf(String text, char ch) {
        return text.lastIndexOf(ch);
    }

    /** text without leading and trailing whitespace (as isBlank counts it). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && (Character.isWhitespace(text.charAt(start)) || Character.isSpaceChar(text.charAt(start)))) {
            start++;
        }
        while (end > start && (Character.isWhitespace(text.charAt(end - 1)) || Character.isSpaceChar(text.charAt(end - 1)))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
