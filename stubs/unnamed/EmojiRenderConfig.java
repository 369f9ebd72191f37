// Stands in for Compose text's FontFamilyResolverImpl.
package unnamed;

public final class EmojiRenderConfig {
    public final Keys loader;
    public final RenderState interceptor;

    public EmojiRenderConfig(Keys loader, RenderState interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
    }
}
