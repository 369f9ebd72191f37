// Stands in for Compose UI's NodeChain (declarations only).
package unnamed;

public final class Scope {
    /** The first node of the chain. */
    public Object head;
    /** The last node of the chain. */
    public Object tail;
    /** The coordinator of the layout node itself. */
    public Object innerCoordinator;
}
