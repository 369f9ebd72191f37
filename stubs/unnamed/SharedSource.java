// Stands in for kotlinx.coroutines' read-only shared flow wrapper (asSharedFlow).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SharedSource {
    public final Function0 flow;

    public SharedSource(Function0 flow) {
        this.flow = flow;
    }
}
