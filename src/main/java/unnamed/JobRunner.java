/*
 * A coroutine that creates its body eagerly from block in the constructor and starts it in onStart
 * by resuming the intercepted coroutine with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobRunner extends CoroutineBase {
    public final Job job;

    public JobRunner(TaskContext context, Function2 block) {
        super(context, false);
        // This object is passed as both the receiver and the completion of the created coroutine.
        this.job = CoroutineUtils.createCoroutine(this, this, block);
    }

    // Starts the created coroutine; on failure completes with the unwrapped cause and rethrows it.
    @Override  // unnamed.CoroutineBase
    public final void onStart() {
        try {
            Job job = this.job;
            try {
                CoroutineUtil.resumeCancellable(CoroutineUtils.intercepted(job), Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                // One level of WrappedException is unwrapped, so the real cause is reported.
                Throwable cause = e;
                if (cause instanceof WrappedException) {
                    cause = ((WrappedException) cause).cause;
                }
                // The coroutine is completed with the failure before the cause is rethrown, so its
                // completion sees the same cause the caller gets.
                this.resumeWith(ThrowableUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable undeclared) {
            // The generic helper lets a checked throwable escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
