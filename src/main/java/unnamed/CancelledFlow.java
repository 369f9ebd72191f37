/*
 * A cancellation that stops a flow once no more elements are needed, keeping the collector that
 * raised it in owner. Because the stack trace is empty, throwing it costs little.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledFlow extends CancellationException {
    public final transient Object owner;

    public CancelledFlow(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // No stack trace is recorded for this control-flow exception.
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
