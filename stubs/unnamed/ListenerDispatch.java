// Stands in for AndroidX core's unhandled key event listener call (declaration only).
package unnamed;

public final class ListenerDispatch {
    private ListenerDispatch() {
    }

    /** Declaration only: not stood in. */
    public static boolean notifyListener() {
        throw new UnsupportedOperationException("notifyListener");
    }
}
