// Stands in for kotlinx.coroutines' Flow.
package unnamed;

public interface ValueStream {
    /** Sends every value to collector; returns COROUTINE_SUSPENDED when it suspends. */
    Object collect(Object collector, ResumableFrame continuation);
}
