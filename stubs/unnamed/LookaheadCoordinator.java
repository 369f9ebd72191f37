// Stands in for Compose UI's LookaheadDelegate as its coordinator holds it (declarations only).
package unnamed;

public abstract class LookaheadCoordinator {
    /** True while its children are laid out for an alignment line query. */
    public boolean inAlignmentQuery;
}
