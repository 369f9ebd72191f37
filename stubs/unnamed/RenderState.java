// Stands in for Compose text's AndroidFontResolveInterceptor.
package unnamed;

public final class RenderState {
    /** The system's font weight adjustment. */
    public final int fontWeightAdjustment;

    public RenderState(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
