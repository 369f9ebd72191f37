// Stands in for Kotlin's Function2 (a composable body: composer, changed flags; a coroutine block).
package unnamed;

public interface JobKey extends ValueKey {
    Object invoke(Object first, Object second);
}
