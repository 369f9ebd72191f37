// Stands in for Compose runtime's Snapshot (declarations only).
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ContextBase {
    public boolean released;
    /** The read observer of the global snapshot. */
    public Function1 rootHandler;

    /**
     * Unlike Compose's Snapshot, this constructor stores neither id nor invalid.
     */
    public ContextBase(long id, IdSet invalid) {
    }

    public abstract void release();

    public abstract IdSet invalidations();

    public abstract Function1 readHandler();

    public abstract boolean isReadOnly();

    public abstract long id();

    public abstract Function1 writeHandler();

    public abstract void activateNested();

    public abstract void deactivateNested();

    public abstract void notifyInitialized();

    public abstract void recordChange(ChangeRecord record);

    public abstract ContextBase createNested(Function1 additionalContext);
}
