// Stands in for the second object a library's ServiceLocator builds (declaration only).
package unnamed;

public final class FallbackImpl {
}
