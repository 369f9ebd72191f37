package unnamed;

/** One recognised stretch of the audio: its text and its times in seconds. */
public final class RawSegment {
    public final String text;
    public final double start;
    public final double end;

    public RawSegment(String text, double start, double end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
