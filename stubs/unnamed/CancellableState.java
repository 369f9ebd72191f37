// Stands in for kotlinx.coroutines' CancellableContinuationImpl.
package unnamed;

public final class CancellableState {
    public final Resumable delegate;

    public CancellableState(int resumeMode, Resumable delegate) {
        this.delegate = delegate;
    }

    /** Resets a reused continuation; false when it cannot be reused. Declaration only: not stood in. */
    public boolean isUsable() {
        throw new UnsupportedOperationException("isUsable");
    }
}
