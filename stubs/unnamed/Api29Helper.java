// Stands in for Compose UI graphics' BlendModeColorFilterHelper (API 29).
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ColorFilter;

public final class Api29Helper {
    private Api29Helper() {
    }

    /** Loads the helper; nothing else. */
    public static void init() {
    }

    public static ColorFilter createFilter(int color, BlendMode mode) {
        return new android.graphics.BlendModeColorFilter(color, mode);
    }
}
