// Stands in for Compose foundation's Arrangement.spacedBy.
package unnamed;

/** Children space apart by space dp. */
public final class SpacedArrangement {
    public final float space;

    public SpacedArrangement(float space, AlignmentSpec alignment) {
        this.space = space;
    }
}
