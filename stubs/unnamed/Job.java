// Stands in for Kotlin's Continuation of a created coroutine (declaration only).
package unnamed;

public interface Job extends Resumable {
}
