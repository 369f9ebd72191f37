// Stands in for AndroidX SavedState's ViewTreeSavedStateRegistryOwner, merged with Compose runtime's Updater and the app's file lookups.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import java.io.IOException;

import org.json.JSONException;

import space.rallenex.app.R;
import kotlin.Pair;
import kotlin.Unit;

public final class ViewTreeSavedStateOwners {
    private ViewTreeSavedStateOwners() {
    }

    /** The saved-state owner tagged on view or its nearest tagged ancestor, or null. */
    public static ComponentActivityBase get(View view) {
        View it = view;
        while (it != null) {
            Object tag = it.getTag(R.id.view_tree_saved_state_registry_owner);
            if (tag instanceof ComponentActivityBase) {
                return (ComponentActivityBase) tag;
            }
            ViewParent parent = it.getParent();
            it = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** Runs setter on the current node when value differs from the one set on the last pass. */
    public static void set(ComposerHolder composer, NodeSetters setter, Object value) {
        if (composer.changed(value)) {
            composer.applyToNode(setter, value);
        }
    }

    /** Runs setter on the current node when the key hash differs from the one set on the last pass. */
    public static void setKeyHash(ComposerHolder composer, int keyHash, NodeSetters setter) {
        Integer value = Integer.valueOf(keyHash);
        if (composer.changed(value)) {
            composer.applyToNode(setter, value);
        }
    }

    /** Runs setter on the current node when the node is new. */
    public static void apply(ComposerHolder composer, NodeSetters setter) {
        if (composer.inserting) {
            composer.applyToNode(setter, Unit.INSTANCE);
        }
    }

    /** first: the size in bytes (or null); second: the display name, else the Uri's last path segment. */
    public static Pair nameOf(Context context, Uri uri) {
        Pair described = MediaFiles.describe(context, uri);
        return new Pair(described.getSecond(), described.getFirst());
    }

    /** The transcript session kept for uri; resumeSeconds above 0 means a job can continue. */
    public static TranscriptSession probeMedia(Context context, Uri uri) {
        try {
            return MediaFiles.openSession(context, uri);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
