// Stands in for Compose UI's SemanticsNodeWithAdjustedBounds.
package unnamed;

public final class SemanticsEntry {
    public SemanticsNode node;
}
