// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl (declarations only).
package unnamed;

import androidx.core.graphics.Insets;

public abstract class InsetsBuilderBase {
    public final WindowInsets insets;

    public InsetsBuilderBase(WindowInsets insets) {
        this.insets = insets;
    }

    /** Sets the insets of the types in typeMask. Declaration only: not stood in. */
    public void setInsets(int typeMask, Insets insets) {
        throw new UnsupportedOperationException("setInsets");
    }

    /** Declaration only: not stood in. */
    public WindowInsets build() {
        throw new UnsupportedOperationException("build");
    }
}
