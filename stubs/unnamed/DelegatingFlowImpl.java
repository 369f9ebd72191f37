// Stands in for kotlinx.coroutines' DistinctFlowImpl (distinctUntilChanged).
package unnamed;

public final class DelegatingFlowImpl implements DataFlow {
    public FlowSource source;
    public Keys keyFilter;
}
