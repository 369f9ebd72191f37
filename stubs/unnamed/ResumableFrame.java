// Stands in for Kotlin's ContinuationImpl (a suspend function's frame).
package unnamed;

public abstract class ResumableFrame {
    /** The context of the coroutine the frame runs in. */
    public abstract TaskContext getCallerContext();
}
