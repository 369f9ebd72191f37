// Stands in for AndroidX core's WindowInsetsAnimationCompat.Impl21 helpers (declarations only).
package unnamed;

import android.view.View;

import java.util.List;

public final class InsetsUtils {
    private InsetsUtils() {
    }

    /** Sends progress to the view's insets animation callbacks. Declaration only: not stood in. */
    public static void dispatchProgress(View view, WindowInsets insets, List runningAnimations) {
        throw new UnsupportedOperationException("dispatchProgress");
    }
}
