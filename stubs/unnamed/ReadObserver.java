// Stands in for Compose runtime's SnapshotStateObserver (declarations only).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ReadObserver {
    void observeReads(Object scope, Function1 onValueChanged, Object block);
}
