package unnamed;

/** One subtitle cue: its text and its times in seconds. */
public final class TextSegment {
    public String text;
    public final double start;
    public final double end;

    public TextSegment(String text, double start, double end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
