// Stands in for a Compose suspending helper that ResultContinuation resumes (declarations only).
package unnamed;

public abstract class OuterScope {
    /** Declared only: no job runs this suspend function. */
    public static Object runSuspend(OuterScope owner, Object first, Object second, float from, float to, BaseContinuation2 continuation) {
        throw new UnsupportedOperationException();
    }
}
