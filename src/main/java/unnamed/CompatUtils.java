/*
 * Wraps single framework calls for back-gesture handling, package lookup, typed Bundle and Intent
 * lookups, and accessibility node queries, so callers deal with one small method each. The back
 * helpers register or unregister a callback on the dispatcher found for a view. They do nothing
 * when either the callback or the dispatcher is null, so calling them before attachment or with no
 * callback is harmless.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import space.rallenex.app.MainActivity;

public abstract class CompatUtils {

    public static OnBackInvokedDispatcher getBackDispatcher(MainActivity host) {
        OnBackInvokedDispatcher dispatcher = host.getOnBackInvokedDispatcher();
        // getClass makes a null dispatcher fail here with NullPointerException, not later at the
        // caller.
        dispatcher.getClass();
        return dispatcher;
    }

    public static PackageInfo getAppPackageInfo(PackageManager pm, Context ctx) throws PackageManager.NameNotFoundException {
        // Flags of 0 request only the basic package info; an unknown package name throws
        // NameNotFoundException.
        return pm.getPackageInfo(ctx.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        return bundle.getParcelable(key, SavedParcel.class);
    }

    public static Object getParcelableUriExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, Uri.class);
    }

    public static String getUniqueIdOf(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static final void registerBackCallback(BackHostView view, BackCallback onBackInvokedCallback) {
        if (onBackInvokedCallback != null) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                // Priority 1000000 is above the default priority of 0, so this callback is offered
                // the back event before default-priority callbacks.
                onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
            }
        }
    }

    public static final void unregisterBackCallback(BackHostView view, BackCallback onBackInvokedCallback) {
        if (onBackInvokedCallback != null) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
            }
        }
    }

    public static void unregisterCallback(Object dispatcherObject, Object callback) {
        // getClass rejects a null callback with NullPointerException, and the casts throw
        // ClassCastException if the objects are not a dispatcher and a back callback.
        callback.getClass();
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObject;
        dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
