// Stands in for Compose runtime's MutableState (SnapshotMutableState).
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

/** A value whose reads during composition are tracked; a change recomposes the readers. */
public class MutableStateValue implements StateValue {
    private final CopyOnWriteArraySet<ComposeView> readers = new CopyOnWriteArraySet<>();
    private volatile Object value;

    public MutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeView.recordRead(this);
        return value;
    }

    /** Sets value; when it differs, every composition that read this state recomposes (on the main looper). */
    public void setValue(Object value) {
        if (Intrinsics.areEqual(this.value, value)) {
            return;
        }
        this.value = value;
        for (ComposeView reader : readers) {
            reader.scheduleRecomposition();
        }
    }

    void addReader(ComposeView view) {
        readers.add(view);
    }

    void removeReader(ComposeView view) {
        readers.remove(view);
    }
}
