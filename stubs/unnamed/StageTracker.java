// Stands in for the remember manager a Compose runtime change-list operation gets (declaration only).
package unnamed;

public interface StageTracker {
}
