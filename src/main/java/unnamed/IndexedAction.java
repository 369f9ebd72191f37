package unnamed;

import kotlin.jvm.internal.Ref;

/** Merged one-argument actions, told apart by kind. Kind 6 stores the detected language. */
public final class IndexedAction {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object value) {
        switch (kind) {
            case 6:
                ((Ref.ObjectRef) target).element = value;
                return;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
