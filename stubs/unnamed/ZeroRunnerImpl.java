// Stands in for a merged Kotlin lambda class; only kind 0 is built (declarations only).
package unnamed;

public final class ZeroRunnerImpl {
    public final int kind;

    public ZeroRunnerImpl(int kind) {
        this.kind = kind;
    }
}
