// Stands in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader.
package unnamed;

import android.content.Context;
import androidx.core.provider.FontRequest;

public final class FontProviderConfig {
    public final Context context;

    /**
     * Drops request, which the emoji2 loader keeps.
     */
    public FontProviderConfig(Context context, FontRequest request) {
        this.context = context;
    }
}
