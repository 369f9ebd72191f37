/*
 * Dispose handle that, when disposed, removes its one pending task from the host's target so that
 * the task no longer runs.
 */
package unnamed;

public final class CallbackCanceller implements DisposeHandle {

    public final CallbackHost host;
    public final PendingTask callback;

    public CallbackCanceller(CallbackHost host, PendingTask callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        host.target.removeCallbacks(callback);
    }
}
