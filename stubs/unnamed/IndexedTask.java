// Stands in for a merged Kotlin lambda class (Function0); only kind 3 is built (declarations only).
package unnamed;

public final class IndexedTask {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }
}
