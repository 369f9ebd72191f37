// Stands in for Kotlin's suspend function types (a coroutine block).
package unnamed;

public interface SuspendBlock {
}
