// Stands in for kotlinx.coroutines' UndispatchedMarker (a context element and its own key).
package unnamed;

public final class MarkerKeys {
    /** Present in a context while an undispatched coroutine runs in it. */
    public static final Object UNDISPATCHED = new Object();

    private MarkerKeys() {
    }
}
