// Stands in for kotlinx.coroutines' MutableStateFlow (StateFlowImpl).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NullableHolder {
    private Object state;
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public NullableHolder(Object initial) {
        this.state = initial;
    }

    public Object getValue() {
        synchronized (this) {
            return state == ValueUtils.NULL_MARKER ? null : state;
        }
    }

    public void setValue(Object value) {
        replace(null, value);
    }

    /** Sets update when the value equals expected; a null expected sets it unconditionally. */
    public boolean replace(Object expected, Object update) {
        Object boxed = update == null ? ValueUtils.NULL_MARKER : update;
        synchronized (this) {
            if (expected != null && !Intrinsics.areEqual(getValue(), expected)) {
                return false;
            }
            if (Intrinsics.areEqual(state, boxed)) {
                return true;
            }
            state = boxed;
        }
        for (Runnable observer : observers) {
            observer.run();
        }
        return true;
    }

    /** Runs observer after every change, on the thread that made it. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }
}
