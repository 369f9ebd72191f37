// Stands in for androidx.profileinstaller's ProfileVerifier.
package unnamed;

import android.content.Context;

public final class InstallVerifier {
    private InstallVerifier() {
    }

    /** Records the outcome of an install. Declaration only: not stood in. */
    public static void record(Context context, boolean compilationSucceeded) {
        throw new UnsupportedOperationException("record");
    }
}
