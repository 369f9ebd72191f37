// Stands in for Kotlin's ContinuationImpl (a suspend function's state machine).
package unnamed;

public abstract class BaseContinuation2 {
    public BaseContinuation2(BaseContinuation2 completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
