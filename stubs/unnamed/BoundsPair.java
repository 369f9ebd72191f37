// Stands in for a Compose layout part: two size bounds and two offset bounds.
package unnamed;

public final class BoundsPair {
    public final SizeBound size;
    public final SizeBound otherSize;
    public final OffsetBound offset;
    public final OffsetBound depStartCenterOffset;

    public BoundsPair(SizeBound size, SizeBound otherSize, OffsetBound offset, OffsetBound depStartCenterOffset) {
        this.size = size;
        this.otherSize = otherSize;
        this.offset = offset;
        this.depStartCenterOffset = depStartCenterOffset;
    }
}
