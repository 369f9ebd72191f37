// Stands in for a Compose UI modifier element that holds a one-argument lambda.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationModifier implements Modifier {
    public ContinuationModifier(Function1 handler) {
    }
}
