/*
 * Finds the view that handles an unhandled key in a tracked view tree. The search is depth-first,
 * tries the children from last to first, and asks each view only after its children.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import space.rallenex.app.R;

public final class KeyDispatcher {
    /**
     * A static listener list shared by every instance.
     */
    public static final ArrayList unhandledKeyListeners = new ArrayList<>();
    public WeakReference ownerRef;
    /**
     * Views are held as weak keys; only views present here are searched.
     */
    public WeakHashMap viewKeyMap;
    public SparseArray sparseTags;

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap views = this.viewKeyMap;
        // A null map, or a view that is not in it, returns null, and that view's whole subtree is
        // skipped.
        if(views == null || !views.containsKey(view)) {
            return null;
        }

        if(view instanceof ViewGroup) {
            int i;
            // Children are tried from the highest index down, and the first child subtree that
            // returns a target wins.
            for(i = ((ViewGroup)view).getChildCount() - 1; i >= 0; --i) {
                View target = this.findUnhandledKeyTarget(((ViewGroup)view).getChildAt(i));
                if(target != null) {
                    return target;
                }
            }
        }

        // The tag holds an ArrayList of listeners. Only a non-empty list calls notifyListener, and
        // the view is the target when a listener handles the key.
        Object listeners = view.getTag(R.id.tag_unhandled_key_listeners);
        if(listeners != null) {
            int last = ((ArrayList)listeners).size() - 1;
            if(last >= 0 && ListenerDispatch.notifyListener()) {
                return view;
            }
        }

        return null;
    }
}
