package unnamed;

import java.util.List;

/** The aligned cues (TextSegment each) and how many book texts the alignment dropped. */
public final class TokenResult {
    public final int droppedTexts;
    public final List cues;

    public TokenResult(int droppedTexts, List cues) {
        this.droppedTexts = droppedTexts;
        this.cues = cues;
    }
}
