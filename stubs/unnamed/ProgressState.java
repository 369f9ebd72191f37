// Stands in for a state a Compose suspending helper keeps across suspension (declaration only).
package unnamed;

public interface ProgressState {
}
