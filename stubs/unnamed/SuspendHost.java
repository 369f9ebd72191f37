// Stands in for a library object with a suspending wait (declarations only).
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHost {
    Object suspendUntil(long time, Continuation continuation);
}
