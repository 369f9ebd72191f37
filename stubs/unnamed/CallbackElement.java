// Stands in for a Compose modifier element that holds a callback.
package unnamed;

public final class CallbackElement implements Modifier {
    public final Callback callback;

    public CallbackElement(Callback callback) {
        this.callback = callback;
    }
}
