/*
 * A job completion node that passes the completion throwable straight to its callback, and reports
 * itself as not a cancelling handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeOnCompletion extends JobNode {
    public final Function1 callback;

    public InvokeOnCompletion(Function1 handler) {
        this.callback = handler;
    }

    @Override
    public final boolean isCancellingHandler() {
        return false;
    }

    @Override
    public final void handle(Throwable error) {
        this.callback.invoke(error);
    }
}
