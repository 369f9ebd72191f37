// Stands in for a Compose UI modifier element that holds a one-argument lambda.
package unnamed;

public final class ContinuationModifier implements Modifier {
    public ContinuationModifier(Handler2 handler) {
    }
}
