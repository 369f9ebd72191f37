package unnamed;

/** A span together with the index of the book text it lies in. */
public final class SpanRef {
    public final TextSpan span;
    public final int lineIndex;

    public SpanRef(TextSpan span, int lineIndex) {
        this.span = span;
        this.lineIndex = lineIndex;
    }
}
