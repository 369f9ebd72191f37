// Stands in for Compose UI's NodeCoordinator (declarations only).
package unnamed;

public abstract class LayoutCoordinator {
    /** The layout node this coordinator measures. */
    public UiNode node;
    /** Its lookahead delegate; null outside a lookahead scope. */
    public LookaheadCoordinator lookaheadDelegate;
}
