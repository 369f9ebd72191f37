// Stands in for a Compose modifier element that holds a callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackElement implements Modifier {
    public final Function1 callback;

    public CallbackElement(Function1 callback) {
        this.callback = callback;
    }
}
