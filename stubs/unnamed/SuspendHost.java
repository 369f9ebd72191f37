// Stands in for a library object with a suspending wait (declarations only).
package unnamed;

public interface SuspendHost {
    Object suspendUntil(long time, BaseContinuation2 continuation);
}
