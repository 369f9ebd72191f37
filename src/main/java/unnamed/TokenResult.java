package unnamed;

import java.util.List;

/** The aligned cues (TextSegment each) and how many book texts the alignment dropped. */
public final class TokenResult {
    public final int metric;
    public final List cues;

    public TokenResult(int metric, List cues) {
        this.metric = metric;
        this.cues = cues;
    }
}
