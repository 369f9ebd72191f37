// Stands in for a Compose suspending helper that ResultContinuation resumes (declarations only).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class OuterScope {
    /** Declared only: no job runs this suspend function. */
    public static Object runSuspend(OuterScope owner, Object first, Object second, float from, float to, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
