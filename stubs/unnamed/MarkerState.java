// Stands in for kotlinx.coroutines' Symbol (a named marker value).
package unnamed;

/** Built as new MarkerState(name, kind). */
public final class MarkerState {
    public final String name;
    public final int kind;

    public MarkerState(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
