// Stands in for a delegate a Compose suspending helper keeps across suspension (declaration only).
package unnamed;

public interface ProgressDelegate {
}
