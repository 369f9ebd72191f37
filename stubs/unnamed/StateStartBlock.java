// Stands in for the coroutine block of kotlinx.coroutines' launchSharing (as stateIn starts it).
package unnamed;

/** Collects upstream into state as started says. */
public final class StateStartBlock implements SuspendBlock {
    public final StartStrategy started;
    public final ValueStream upstream;
    public final NullableHolder state;
    public final Object completion;

    public StateStartBlock(StartStrategy started, ValueStream upstream, NullableHolder state, Object initialValue,
            Object completion, int arity) {
        this.started = started;
        this.upstream = upstream;
        this.state = state;
        this.completion = completion;
    }
}
