// Stands in for Compose foundation's scroll element (ScrollingLayoutElement of verticalScroll).
package unnamed;

/** Scrolls the node along orientation; SET_MODIFIER shows a Vertical one as a ScrollView. */
public final class LayoutModifier implements Modifier {
    public final LayoutScope state;
    public final Orientation orientation;
    public final Density density;
    public final boolean enabled;

    public LayoutModifier(LayoutScope state, Orientation orientation, Density density, boolean enabled) {
        this.state = state;
        this.orientation = orientation;
        this.density = density;
        this.enabled = enabled;
    }
}
