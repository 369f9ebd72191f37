// Stands in for androidx.emoji2's DefaultEmojiCompatConfig helper (a provider package's signatures).
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Built as new SignaturePool(kind). */
public class SignaturePool {
    public final int kind;

    public SignaturePool(int kind) {
        this.kind = kind;
    }

    /** The signatures of packageName. Declaration only: not stood in. */
    public Signature[] fetchSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        throw new UnsupportedOperationException("fetchSignatures");
    }
}
