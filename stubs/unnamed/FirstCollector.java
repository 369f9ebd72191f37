// Stands in for the collector of kotlinx.coroutines' Flow.first(predicate).
package unnamed;

import kotlin.jvm.internal.Ref;

public final class FirstCollector {
    public final SuspendBlock predicate;
    /** Receives the first matching value. */
    public final Ref.ObjectRef holder;

    public FirstCollector(SuspendBlock predicate, Ref.ObjectRef holder) {
        this.predicate = predicate;
        this.holder = holder;
    }
}
