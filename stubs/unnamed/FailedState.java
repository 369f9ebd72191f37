// Stands in for kotlinx.coroutines' CompletedExceptionally.
package unnamed;

public class FailedState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
