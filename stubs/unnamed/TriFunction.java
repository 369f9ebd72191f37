// Stands in for Kotlin's Function3 (a composable block with a scope: scope, composer, changed flags).
package unnamed;

public interface TriFunction extends ValueKey {
    Object invoke(Object first, Object second, Object third);
}
