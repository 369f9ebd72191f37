// Stands in for kotlinx.coroutines' UndispatchedMarker (a context element that is its own key).
package unnamed;

public final class ResumeMarker {
    public static final ResumeMarker KEY = new ResumeMarker();

    private ResumeMarker() {
    }
}
