// Stands in for Compose text's AndroidFontResolveInterceptor.
package unnamed;

public final class RenderState {
    public RenderState(int fontWeightAdjustment) {
    }
}
