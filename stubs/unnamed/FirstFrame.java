// Stands in for the continuation frame of kotlinx.coroutines' Flow.first(predicate).
package unnamed;

public final class FirstFrame extends ResumableFrame {
    public final ResumableFrame completion;
    /** The state machine's label; the high bit marks re-entry after a suspension. */
    public int label;
    public Object result;
    public ValueRef holder;
    public FirstCollector collector;

    public FirstFrame(ResumableFrame completion) {
        this.completion = completion;
    }

    @Override
    public TaskContext getCallerContext() {
        return completion.getCallerContext();
    }
}
