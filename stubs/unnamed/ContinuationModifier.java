// Stands in for a Compose UI modifier element that holds a one-argument lambda.
package unnamed;

public final class ContinuationModifier implements Modifier {
    public final Handler2 handler;

    public ContinuationModifier(Handler2 handler) {
        this.handler = handler;
    }
}
