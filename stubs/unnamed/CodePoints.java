// Stands in for Kotlin's code point helpers (String.codePoints().toArray(), IntArray concatenation).
package unnamed;

import java.util.List;

public final class CodePoints {
    private CodePoints() {
    }

    /** The code points of text, one int each. */
    public static int[] of(String text) {
        return text.codePoints().toArray();
    }

    /** The arrays of parts (int[] each) joined end to end. */
    public static int[] concat(List parts) {
        int total = 0;
        for (Object part : parts) {
            total += ((int[]) part).length;
        }
        int[] joined = new int[total];
        int offset = 0;
        for (Object part : parts) {
            int[] codes = (int[]) part;
            System.arraycopy(codes, 0, joined, offset, codes.length);
            offset += codes.length;
        }
        return joined;
    }
}
