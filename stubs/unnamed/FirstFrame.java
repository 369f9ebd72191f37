// Stands in for the continuation frame of kotlinx.coroutines' Flow.first(predicate).
package unnamed;

import kotlin.jvm.internal.Ref;

public final class FirstFrame extends ResumableFrame {
    public final ResumableFrame completion;
    /** The state machine's label; the high bit marks re-entry after a suspension. */
    public int label;
    public Object result;
    public Ref.ObjectRef holder;
    public FirstCollector collector;

    public FirstFrame(ResumableFrame completion) {
        this.completion = completion;
    }

    @Override
    public TaskContext getCallerContext() {
        return completion.getCallerContext();
    }
}
