// Stands in for the fold operations of kotlinx.coroutines' CoroutineContext.kt (hasCopyableElements, foldCopies).
package unnamed;

/** Merged lambda class: kind 7 tells whether a context has copyable elements, kinds 5 and 6 copy them. */
public final class ContextFoldOp {
    public final int kind;

    public ContextFoldOp(int kind) {
        this.kind = kind;
    }
}
