// Stands in for Compose runtime's ComposableLambda interface.
package unnamed;

/** A composable body called with (composer, changed flags). */
public interface ContentLambda extends JobKey {
}
