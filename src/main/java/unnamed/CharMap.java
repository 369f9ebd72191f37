package unnamed;

import java.util.Map;

/** Maps text to the code points the aligner compares; JapaneseSplitter and TextSplitter are its kinds. */
public abstract class CharMap {

    /** Code point to code point (Integer to Integer), applied one for one by normalizeLight. */
    public abstract Map getCodePointMap();

    /** Whether a code point of normalizeLight's output is compared by the aligner. */
    protected abstract boolean keeps(int codePoint);

    /** The text with every code point mapped through getCodePointMap, so offsets into it are offsets into the text. */
    public String normalizeLight(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        text.codePoints().forEach(new CodePointRemapper(builder, this));
        return builder.toString();
    }

    /** The code points worth comparing: normalizeLight's output less spaces and punctuation. */
    public String normalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        normalizeLight(text).codePoints().filter(this::keeps).forEach(builder::appendCodePoint);
        return builder.toString();
    }

    /** Attaches exception to cause as suppressed, unless they are the same. */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }

    /** A letter, digit or combining mark. */
    static boolean isContent(int codePoint) {
        if (Character.isLetterOrDigit(codePoint)) {
            return true;
        }
        int type = Character.getType(codePoint);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }

    /** Lower case, with fullwidth and halfwidth forms folded to their plain forms; katakana to hiragana too when asked. */
    static Map<Integer, Integer> buildFoldMap(boolean kanaToHiragana) {
        Map<Integer, Integer> map = new java.util.HashMap<>();
        for (int codePoint = 0; codePoint <= Character.MAX_CODE_POINT; codePoint++) {
            int mapped = codePoint;
            if (codePoint >= 0xFF00 && codePoint <= 0xFFEF || codePoint == 0x3000) {
                String folded = java.text.Normalizer.normalize(new String(Character.toChars(codePoint)), java.text.Normalizer.Form.NFKC);
                if (folded.codePointCount(0, folded.length()) == 1) {
                    mapped = folded.codePointAt(0);
                }
            }
            mapped = Character.toLowerCase(mapped);
            if (kanaToHiragana && (mapped >= 0x30A1 && mapped <= 0x30F6 || mapped == 0x30FD || mapped == 0x30FE)) {
                mapped -= 0x60;
            }
            if (mapped != codePoint) {
                map.put(codePoint, mapped);
            }
        }
        return map;
    }

    /** updateContext's result when the context has no thread elements (kotlinx.coroutines' NO_THREAD_ELEMENTS). */
    public static final Object noElements = ContextSupport.NO_THREAD_ELEMENTS;

    /** kotlinx.coroutines' updateThreadContext. */
    public static Object updateContext(TaskContext context, Object countOrElement) {
        return ContextSupport.updateThreadContext(context, countOrElement);
    }

    /** kotlinx.coroutines' restoreThreadContext. */
    public static void restoreContext(TaskContext context, Object oldState) {
        ContextSupport.restoreThreadContext(context, oldState);
    }

    /** Material 3's HorizontalDivider: a full-width line thickness dp high (0: one pixel) in color. */
    public static void divider(Modifier modifier, float thickness, long color, ComposerHolder composer, int changed) {
        composer.startGroup(-1453924562);
        android.view.View line = composer.emitNode(NodeFactory.DIVIDER);
        int height = thickness > 0.0f ? NodeSetters.dp(line, thickness) : 1;
        android.view.ViewGroup.LayoutParams params = line.getLayoutParams();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        line.setLayoutParams(params);
        line.setBackgroundColor(Palette.toArgb(color));
        NodeSetters.applyModifier(line, modifier);
        composer.endGroup(true);
        composer.endGroup(false);
    }

    // androidx.profileinstaller's ProfileTranscoder, merged here by the first commit (declarations only).
    /** The first four bytes of a .prof file. */
    public static final byte[] PROFILE_MAGIC = {0x70, 0x72, 0x6f, 0x00};
    /** The first four bytes of a .profm file. */
    public static final byte[] METADATA_MAGIC = {0x70, 0x72, 0x6d, 0x00};

    /** Reads the profiles after the magic. Declaration only: not stood in. */
    public static DexProfile[] readProfile(java.io.InputStream stream, byte[] version, String apkName) throws java.io.IOException {
        throw new UnsupportedOperationException("readProfile");
    }

    /** Reads the metadata after the magic into the profiles. Declaration only: not stood in. */
    public static DexProfile[] readMetadata(java.io.InputStream stream, byte[] metadataVersion, byte[] desiredVersion, DexProfile[] profiles) throws java.io.IOException {
        throw new UnsupportedOperationException("readMetadata");
    }

    /** Writes the profiles in desiredVersion's layout; false when that version is not written. Declaration only: not stood in. */
    public static boolean writeProfile(java.io.OutputStream stream, byte[] desiredVersion, DexProfile[] profiles) throws java.io.IOException {
        throw new UnsupportedOperationException("writeProfile");
    }
}
