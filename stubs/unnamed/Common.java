// Stands in for kotlinx.coroutines' CompletionStateKt.recoverResult.
package unnamed;

public final class Common {
    private Common() {
    }

    /** A completion state as a result: a failed state becomes a failure, a boxed one its state. */
    public static Object toResult(Object state) {
        if (state instanceof FailedState) {
            return new ResultFailure(((FailedState) state).error);
        }
        if (state instanceof IncompleteBox) {
            Object inner = ((IncompleteBox) state).state;
            return inner != null ? inner : state;
        }
        return state;
    }
}
