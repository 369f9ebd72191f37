// Stands in for Kotlin's Function marker interface.
package unnamed;

/** Any function value; the composable lambdas and content blocks are ValueKeys. */
public interface ValueKey {
}
