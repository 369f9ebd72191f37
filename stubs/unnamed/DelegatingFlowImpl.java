// Stands in for kotlinx.coroutines' DistinctFlowImpl (distinctUntilChanged).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingFlowImpl implements DataFlow {
    public Function0 source;
    public Keys keyFilter;
}
