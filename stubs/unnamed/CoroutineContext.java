// Stands in for Kotlin's CoroutineContext.
package unnamed;

public interface CoroutineContext {
    /** The element stored under key, or null. */
    Object get(Object key);
}
