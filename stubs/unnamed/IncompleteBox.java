// Stands in for kotlinx.coroutines' IncompleteStateBox.
package unnamed;

public final class IncompleteBox {
    public final Object state;

    public IncompleteBox(Object state) {
        this.state = state;
    }
}
