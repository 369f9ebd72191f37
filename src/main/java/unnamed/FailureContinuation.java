package unnamed;

public final class FailureContinuation extends BaseContinuation {
    public final Handler2 callback;

    public FailureContinuation(Handler2 handler) {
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
