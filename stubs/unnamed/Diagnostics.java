// Stands in for Kotlin's error() and the libraries' warning hooks.
package unnamed;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    /** Logs message as a warning; the caller goes on. */
    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
