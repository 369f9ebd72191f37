// Stands in for Compose text's FontFamilyResolverImpl.
package unnamed;

public final class EmojiRenderConfig {
    public final Keys loader;

    public EmojiRenderConfig(Keys loader, RenderState interceptor) {
        this.loader = loader;
    }
}
