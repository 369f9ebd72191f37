// Stands in for Compose foundation's ScrollState.
package unnamed;

/** A scroll position; the stand-in scrolls with a ScrollView and keeps no position here. */
public final class LayoutScope {
    /** The saver of rememberSaveable; the stand-in saves nothing. */
    public static final Object FACTORY = new Object();

    public Density density;

    public LayoutScope(int initial) {
    }
}
