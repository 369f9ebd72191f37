// Stands in for kotlinx.coroutines' AbortFlowException (flow.internal).
package unnamed;

import java.util.concurrent.CancellationException;

/** Thrown by a collector to stop a flow early; owner is the collector that threw it. */
public final class AbortFlowException extends CancellationException {
    public final Object owner;

    public AbortFlowException(Object owner) {
        this.owner = owner;
    }
}
