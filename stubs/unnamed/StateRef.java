// Stands in for Compose runtime's State, as rememberUpdatedState returns it.
package unnamed;

/** Holds the latest value passed to ComposeState.rememberUpdated. */
public final class StateRef {
    private Object value;

    public StateRef(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
