// Stands in for Kotlin's Continuation of the caller (declarations only).
package unnamed;

public abstract class TaskFrame {
    public TaskContext context;
}
