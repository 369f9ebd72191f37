package unnamed;

import kotlin.jvm.functions.Function1;

public final class FailureContinuation extends BaseContinuation {
    public final Function1 callback;

    public FailureContinuation(Function1 handler) {
        this.callback = handler;
    }

    @Override
    public final boolean isCancellingHandler() {
        return false;
    }

    @Override
    public final void handle(Throwable error) {
        // The throwable is passed on unchanged, and the callback's result is dropped.
        this.callback.invoke(error);
    }
}
