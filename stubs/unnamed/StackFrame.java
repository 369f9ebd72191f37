// Stands in for kotlinx.coroutines' CoroutineStackFrame.
package unnamed;

public interface StackFrame {
    /** The frame that called this one, or null. */
    StackFrame callerFrame();
}
