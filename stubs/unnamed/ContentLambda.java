// Stands in for Compose runtime's ComposableLambda interface.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A composable body called with (composer, changed flags). */
public interface ContentLambda extends Function2 {
}
