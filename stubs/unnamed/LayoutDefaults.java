// Stands in for Compose foundation's scroll semantics element (ignored by the stand-in's views).
package unnamed;

public final class LayoutDefaults implements Modifier {
    public static final LayoutDefaults DEFAULT = new LayoutDefaults();

    private LayoutDefaults() {
    }
}
