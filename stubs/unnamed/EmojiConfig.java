// Stands in for androidx.emoji2's FontRequestEmojiCompatConfig.
package unnamed;

public final class EmojiConfig {
    public final FontProviderConfig loader;

    public EmojiConfig(FontProviderConfig loader) {
        this.loader = loader;
    }
}
