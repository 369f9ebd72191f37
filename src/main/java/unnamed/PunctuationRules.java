package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import kotlin.text.Regex;

/** The marks that decide where a cue's text may be cut and which side a bracket or break goes to. */
public final class PunctuationRules {
    /** Marks that open a bracket or quotation; they go with the text after them. */
    static final String OPENING = "([{（［｛「『〔〈《【〘〚“‘«‹〝";
    /** Marks that close a bracket or quotation, and the sentence stops; they go with the text before them. */
    static final String CLOSING = ")]}）］｝」』〕〉》】〙〛”’»›〞〟。．.！!？?";
    /** Marks that join what stands on either side (dashes, ellipses, the middle dot). */
    static final String JOINING = "‐‑–—―…‥〜～・-";
    /** Marks that end a sentence. */
    static final String SENTENCE_BREAKS = "。．.！!？?";
    /** Marks that end a clause. */
    static final String CLAUSE_BREAKS = "、，,；;：:";

    public static final Set OPENING_MARKS = chars(OPENING);
    public static final Set CLOSING_MARKS = chars(CLOSING);
    public static final Set OPEN_CODES = codes(OPENING);
    public static final Set CLOSE_CODES = codes(CLOSING);
    public static final Set JOIN_CODES = codes(JOINING);

    /** Trailing opening marks (a straight quote counts when nothing but space precedes it), with the space after them. */
    public static final Regex BREAK_PATTERN = new Regex("(?:[" + escaped(OPENING) + "]|(?<!\\S)[\"'])+\\s*$");

    private PunctuationRules() {
    }

    /** The indices of the sentence and clause breaks in text; an ASCII mark counts only when no letter or digit follows it. */
    public static ArrayList breakPositions(String text) {
        ArrayList positions = new ArrayList<>();
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (SENTENCE_BREAKS.indexOf(ch) < 0 && CLAUSE_BREAKS.indexOf(ch) < 0) {
                continue;
            }
            if (ch < 0x80 && index + 1 < text.length() && Character.isLetterOrDigit(text.charAt(index + 1))) {
                continue;
            }
            positions.add(index);
        }
        return positions;
    }

    /** How many letters, digits and combining marks text holds. */
    public static int contentLength(String text) {
        return (int) text.codePoints().filter(CharMap::isContent).count();
    }

    private static Set chars(String marks) {
        Set<Character> set = new HashSet<>();
        for (int index = 0; index < marks.length(); index++) {
            set.add(marks.charAt(index));
        }
        return Collections.unmodifiableSet(set);
    }

    private static Set codes(String marks) {
        Set<Integer> set = new HashSet<>();
        marks.codePoints().forEach(set::add);
        return Collections.unmodifiableSet(set);
    }

    private static String escaped(String marks) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < marks.length(); index++) {
            char ch = marks.charAt(index);
            if ("[]\\^-&".indexOf(ch) >= 0) {
                builder.append('\\');
            }
            builder.append(ch);
        }
        return builder.toString();
    }
}
