// Stands in for Kotlin's CoroutineSingletons.
package unnamed;

public enum SuspendMarker {
    /** Returned by a suspend function that suspended. */
    COROUTINE_SUSPENDED
}
