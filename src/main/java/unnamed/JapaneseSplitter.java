package unnamed;

import java.util.Map;

/** The CharMap for Japanese: as TextSplitter, with katakana folded to hiragana and the ideographic full stop kept. */
public final class JapaneseSplitter extends CharMap {
    public static final JapaneseSplitter INSTANCE = new JapaneseSplitter();

    private final Map map = buildFoldMap(true);

    private JapaneseSplitter() {
    }

    @Override
    public Map getCodePointMap() {
        return map;
    }

    @Override
    protected boolean keeps(int codePoint) {
        return codePoint == 0x3002 || isContent(codePoint);
    }
}
