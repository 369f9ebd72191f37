// Stands in for Kotlin's Continuation (the caller's, as withContext takes it).
package unnamed;

public abstract class CallerContinuation extends TaskFrame {
    /** The caller coroutine's context. */
    public abstract TaskContext getCallerContext();
}
