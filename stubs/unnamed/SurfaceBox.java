// Stands in for Material 3's Surface.
package unnamed;

import android.view.View;

public final class SurfaceBox {
    private static final int KEY = -513881741;

    private SurfaceBox() {
    }

    /**
     * A FrameLayout in color (the palette's background when 0) holding content. shape and
     * elevation are not drawn.
     */
    public static void show(Modifier modifier, Object shape, long color, float elevation, ComposableLambda content, ComposerHolder composer, int changed, int defaults) {
        composer.startGroup(KEY);
        View surface = composer.emitNode(NodeFactory.SURFACE);
        surface.setBackgroundColor(Palette.toArgb(color != 0L ? color : Palette.BACKGROUND));
        NodeSetters.applyModifier(surface, modifier);
        content.invoke(composer, Integer.valueOf(0));
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
