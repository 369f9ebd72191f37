// Stands in for kotlinx.coroutines' DispatchException.
package unnamed;

/** Wraps a failure thrown while dispatching; cause is the failure itself. */
public final class WrappedException extends RuntimeException {
    public final Throwable cause;

    public WrappedException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    /** The wrapped failure, as cause. */
    public Throwable getWrapped() {
        return cause;
    }
}
