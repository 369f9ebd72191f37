/*
 * A context layered over an optional parent: it keeps its own merged handler function but forwards
 * ids, invalidations, read-only state, initialization, change records and nested creation to the
 * parent, or to JobRegistry.global when there is no parent. Its handler is fixed at construction
 * by merging the given function with the inherited one. It reports no write handler, and
 * activating or deactivating it as a nested context throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingContext extends ContextBase {

    public final ContextBase parent;

    public Function1 context;

    public final boolean keepParent;
    public final boolean cancelParent;
    public final long creationTime;

    public DelegatingContext(ContextBase parent, Function1 initialContext, boolean keepParent, boolean cancelParent) {
        // Touches the registry so it is initialized before the base constructor runs.
        SharedLock lock = JobRegistry.lock;
        super(0L, IdSet.EMPTY);
        this.parent = parent;
        this.keepParent = keepParent;
        this.cancelParent = cancelParent;
        // The inherited handler is the parent's readHandler, or the global root handler when there
        // is no parent or the parent has none.
        Function1 parentContext = parent == null ? null : parent.readHandler();
        if (parentContext == null) {
            parentContext = JobRegistry.global.rootHandler;
        }
        context = JobRegistry.merge(initialContext, parentContext, keepParent);
        creationTime = ThrowableUtils.now();
    }

    @Override
    public final void release() {
        // released is set in every case; the parent is released as well only when cancelParent is
        // true.
        released = true;
        if (cancelParent) {
            ContextBase parent = this.parent;
            if (parent != null) {
                parent.release();
            }
        }
    }

    @Override
    public final IdSet invalidations() {
        return effectiveParent().invalidations();
    }

    @Override
    public final Function1 readHandler() {
        return context;
    }

    @Override
    public final boolean isReadOnly() {
        return effectiveParent().isReadOnly();
    }

    @Override
    public final long id() {
        return effectiveParent().id();
    }

    @Override
    public final Function1 writeHandler() {
        // No write handler is ever reported, whatever the parent has.
        return null;
    }

    @Override
    public final void activateNested() {
        ThrowableUtils.unsupported();
        throw null;
    }

    @Override
    public final void deactivateNested() {
        ThrowableUtils.unsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        effectiveParent().notifyInitialized();
    }

    @Override
    public final void recordChange(ChangeRecord record) {
        effectiveParent().recordChange(record);
    }

    @Override
    public final ContextBase createNested(Function1 additionalContext) {
        // The extra handler is merged over this context's own handler before any nested context is
        // made.
        Function1 combinedContext = JobRegistry.merge(additionalContext, context, true);
        // Without keepParent, the parent's nested context is created bare and then wrapped with
        // the combined handler; with keepParent, the parent builds it from the combined handler
        // directly.
        if (!keepParent) {
            return JobRegistry.wrap(effectiveParent().createNested(null), combinedContext, true);
        }
        return effectiveParent().createNested(combinedContext);
    }

    /**
     * Falling back to JobRegistry.global gives every forwarding method a target even when parent
     * is null.
     */
    public final ContextBase effectiveParent() {
        ContextBase parent = this.parent;
        return parent == null ? JobRegistry.global : parent;
    }
}
