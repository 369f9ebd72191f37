// Stands in for a Compose layout part: two size bounds and two offset bounds.
package unnamed;

public final class BoundsPair {
    public final SizeBound size;
    public final OffsetBound offset;

    public BoundsPair(SizeBound size, SizeBound otherSize, OffsetBound offset, OffsetBound depStartCenterOffset) {
        this.size = size;
        this.offset = offset;
    }
}
