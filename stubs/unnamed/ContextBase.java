// Stands in for Compose runtime's Snapshot (declarations only).
package unnamed;

public abstract class ContextBase {
    public boolean released;
    /** The read observer of the global snapshot. */
    public Handler2 rootHandler;

    public ContextBase(long id, IdSet invalid) {
    }

    public abstract void release();

    public abstract IdSet invalidations();

    public abstract Handler2 readHandler();

    public abstract boolean isReadOnly();

    public abstract long id();

    public abstract Handler2 writeHandler();

    public abstract void activateNested();

    public abstract void deactivateNested();

    public abstract void notifyInitialized();

    public abstract void recordChange(ChangeRecord record);

    public abstract ContextBase createNested(Handler2 additionalContext);
}
