// Stands in for AndroidX Lifecycle's ViewTreeLifecycleOwner.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import space.rallenex.app.R;

public final class ViewTreeLifecycleOwners {
    private ViewTreeLifecycleOwners() {
    }

    /** The lifecycle owner tagged on view or its nearest tagged ancestor, or null. */
    public static ComponentActivityBase get(View view) {
        View it = view;
        while (it != null) {
            Object tag = it.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof ComponentActivityBase) {
                return (ComponentActivityBase) tag;
            }
            ViewParent parent = it.getParent();
            it = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
