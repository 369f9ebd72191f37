// Stands in for Compose UI's AbstractComposeView (declarations only).
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AndroidPopup extends ViewGroup {
    /** The composition, null when none is made. */
    public Releasable compositionHandle;

    public AndroidPopup(Context context) {
        super(context);
    }
}
