package unnamed;

/** A stretch [start, end) of one book text given to the segment at sourceIndex. */
public final class TextSpan {
    public int start;
    public int end;
    public final int sourceIndex;

    public TextSpan(int start, int end, int sourceIndex) {
        this.start = start;
        this.end = end;
        this.sourceIndex = sourceIndex;
    }
}
