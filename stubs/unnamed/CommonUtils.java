// Stands in for Compose UI graphics' blend mode helpers (declarations only).
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Declaration only: not stood in. */
    public static BlendMode toBlendMode(int blendMode) {
        throw new UnsupportedOperationException("toBlendMode");
    }

    /** Declaration only: not stood in. */
    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        throw new UnsupportedOperationException("toPorterDuffMode");
    }

    /** Declaration only: not stood in. */
    public static String blendModeName(int blendMode) {
        throw new UnsupportedOperationException("blendModeName");
    }
}
