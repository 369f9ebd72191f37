// Stands in for the collector of kotlinx.coroutines' Flow.first(predicate).
package unnamed;

public final class FirstCollector {
    public final SuspendBlock predicate;
    /** Receives the first matching value. */
    public final ValueRef holder;

    public FirstCollector(SuspendBlock predicate, ValueRef holder) {
        this.predicate = predicate;
        this.holder = holder;
    }
}
