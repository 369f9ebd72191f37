// Stands in for a merged Kotlin lambda class (Function0); only kind 3 is built (declarations only).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedTask implements Function0 {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    /** Declared only: nothing reads the lazy value this makes. */
    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
