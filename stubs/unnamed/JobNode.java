// Stands in for kotlinx.coroutines' JobNode (a completion handler node).
package unnamed;

public abstract class JobNode {
    public abstract boolean isCancellingHandler();

    public abstract void handle(Throwable error);
}
