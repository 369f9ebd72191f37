package unnamed;

import java.util.Map;

/** The general CharMap: compares letters and digits, case and width folded. */
public final class TextSplitter extends CharMap {
    public static final TextSplitter INSTANCE = new TextSplitter();

    private final Map map = buildFoldMap(false);

    private TextSplitter() {
    }

    @Override
    public Map getCodePointMap() {
        return map;
    }

    @Override
    protected boolean keeps(int codePoint) {
        return isContent(codePoint);
    }
}
