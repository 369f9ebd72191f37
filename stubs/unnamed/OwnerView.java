// Stands in for Compose UI's AndroidComposeView (and its companion's reflection cache).
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public abstract class OwnerView extends ViewGroup {
    /** android.os.SystemProperties, once looked up. */
    public static Class systemPropertiesClass;
    /** SystemProperties.getBoolean(String, boolean), once looked up. */
    public static Method getBooleanMethod;

    protected OwnerView(Context context) {
        super(context);
    }

    /** The observer of the snapshot reads made for this view's layout and drawing. */
    public abstract SnapshotObserverHolder getSnapshotObserver();
}
