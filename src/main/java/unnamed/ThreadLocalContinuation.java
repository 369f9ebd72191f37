/*
 * Wraps a continuation and remembers, for the current thread, a context together with an earlier
 * thread-context value, so that value can be put back when the continuation returns or resumes.
 * saveThreadLocal stores the pair and raises threadLocalIsSet. restoreThreadLocal hands the saved
 * value to CharMap.restoreContext and clears the thread-local. afterResume resumes the wrapped
 * continuation with its context installed, then restores the previous value itself unless another
 * instance's clearThreadLocal says that instance keeps the pair.
 */
package unnamed;

import kotlin.Pair;

public final class ThreadLocalContinuation extends ScopedContinuation {

    private volatile boolean threadLocalIsSet;

    public final ThreadLocal pending;

    public ThreadLocalContinuation(TaskContext context, TaskFrame delegate) {
        // The context always carries ResumeMarker.KEY, which is added when missing.
        super(delegate, context.get(ResumeMarker.KEY) == null ? context.plus(ResumeMarker.KEY) : context);
        pending = new ThreadLocal();
        TaskContext delegateContext = delegate.context;
        delegateContext.getClass();
        // When the delegate's interceptor is not a TaskDispatcher, the value returned by
        // updateContext is handed straight back to restoreContext and saved, so a later
        // restoreThreadLocal can restore it again.
        if (!(delegateContext.get(InterceptorKeys.KEY) instanceof TaskDispatcher)) {
            Object oldValue = CharMap.updateContext(context, null);
            CharMap.restoreContext(context, oldValue);
            saveThreadLocal(context, oldValue);
        }
    }

    @Override
    public final void beforeReturn() {
        restoreThreadLocal();
    }

    public final boolean clearThreadLocal() {
        // Returns false only when a pair was once saved and none is still pending on this thread;
        // in every other case it returns true, which tells afterResume to restore the old value
        // itself.
        boolean cleared = threadLocalIsSet && pending.get() == null;
        pending.remove();
        return !cleared;
    }

    public final void restoreThreadLocal() {
        if (threadLocalIsSet) {
            Pair saved = (Pair) pending.get();
            if (saved != null) {
                TaskContext context = (TaskContext) saved.getFirst();
                Object value = saved.getSecond();
                CharMap.restoreContext(context, value);
            }
            pending.remove();
        }
    }

    public final void saveThreadLocal(TaskContext context, Object threadLocalValue) {
        threadLocalIsSet = true;
        pending.set(new Pair(context, threadLocalValue));
    }

    @Override
    public final void afterResume(Object result) {
        restoreThreadLocal();
        Object recovered = Common.toResult(result);
        Resumable continuation = this.continuation;

        Object oldValue;
        TaskContext context = continuation.context();
        oldValue = CharMap.updateContext(context, null);
        // Only when updateContext returned something other than CharMap.noElements is another
        // continuation asked to take part in restoring.
        ThreadLocalContinuation threadLocalElement = oldValue != CharMap.noElements ? MiscUtilKt.updateUndispatchedCompletion(continuation, context, oldValue) : null;

        try {
            continuation.resume(recovered);
        } catch (Throwable th) {
            if (threadLocalElement == null || threadLocalElement.clearThreadLocal()) {
                CharMap.restoreContext(context, oldValue);
            }
            throw th;
        }
        if (threadLocalElement != null && !threadLocalElement.clearThreadLocal()) {
            return;
        }
        CharMap.restoreContext(context, oldValue);
    }
}
