// Stands in for Kotlin's coroutine intrinsics (createCoroutineUnintercepted, intercepted).
package unnamed;

public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /** A continuation that runs block with receiver and completes completion. Declaration only: not stood in. */
    public static Resumable create(Object receiver, Object completion, SuspendBlock block) {
        throw new UnsupportedOperationException("create");
    }

    /** continuation wrapped by its context's dispatcher. Declaration only: not stood in. */
    public static Resumable intercepted(Resumable continuation) {
        throw new UnsupportedOperationException("intercepted");
    }
}
