// Stands in for Compose UI's ViewTranslationResponse helpers (its text value).
package unnamed;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TranslationCompat {
    private TranslationCompat() {
    }

    /** The response's translated text value, or null. Declaration only: not stood in. */
    public static TranslationResponseValue textValue(ViewTranslationResponse response) {
        throw new UnsupportedOperationException("textValue");
    }
}
