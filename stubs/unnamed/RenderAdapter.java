// Stands in for Compose text's API 31 helper that reads the font weight adjustment.
package unnamed;

import android.content.Context;

public final class RenderAdapter {
    public static final RenderAdapter INSTANCE = new RenderAdapter();

    private RenderAdapter() {
    }

    /** The configuration's font weight adjustment. Declaration only: not stood in. */
    public int rendered(Context context) {
        throw new UnsupportedOperationException("rendered");
    }
}
