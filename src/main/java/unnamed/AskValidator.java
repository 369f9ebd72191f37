package unnamed;

import kotlin.text.Regex;

/** Checks on the extras of an ALIGN ask. */
public final class AskValidator {
    /** A Whisper language code: two or three lowercase letters, such as ja, en, haw or yue. */
    public static final Regex languageRegex = new Regex("[a-z]{2,3}");

    private AskValidator() {
    }

    /** Null when value holds more than blanks; otherwise the message naming the missing extra. */
    public static String checkRequired(String label, String extraName, String value) {
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isWhitespace(value.charAt(i))) {
                    return null;
                }
            }
        }
        return "No " + label + ": set " + extraName + ".";
    }
}
