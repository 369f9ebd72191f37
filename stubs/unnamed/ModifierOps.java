// Stands in for Compose foundation's padding modifier (PaddingElement).
package unnamed;

/** Padding on every side, in dp. */
public final class ModifierOps implements Modifier {
    public final float padding;

    public ModifierOps(float padding) {
        this.padding = padding;
    }

    /** modifier with the screen's padding. */
    public static Modifier extend(Modifier modifier) {
        return modifier.then(new ModifierOps(20.0f));
    }
}
