// Stands in for AndroidX core's WindowInsetsCompat (declarations only).
package unnamed;

import androidx.core.graphics.Insets;

public abstract class WindowInsets {
    public Impl impl;

    /** Stands in for WindowInsetsCompat.Impl. */
    public abstract static class Impl {
        public abstract Insets getInsets(int typeMask);
    }
}
