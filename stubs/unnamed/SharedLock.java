// Stands in for Compose runtime's SynchronizedObject (a lock object).
package unnamed;

public final class SharedLock {
}
