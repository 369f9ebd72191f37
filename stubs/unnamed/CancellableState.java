// Stands in for kotlinx.coroutines' CancellableContinuationImpl.
package unnamed;

public final class CancellableState {
    /** 1 cancellable, 2 cancellable and reusable. */
    public final int resumeMode;
    public final Resumable delegate;

    public CancellableState(int resumeMode, Resumable delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** Resets a reused continuation; false when it cannot be reused. Declaration only: not stood in. */
    public boolean isUsable() {
        throw new UnsupportedOperationException("isUsable");
    }
}
