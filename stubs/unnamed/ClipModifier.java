// Stands in for Compose foundation's scroll clip element (ignored by the stand-in's views).
package unnamed;

public final class ClipModifier implements Modifier {
    public final LayoutScope state;

    public ClipModifier(LayoutScope state) {
        this.state = state;
    }
}
