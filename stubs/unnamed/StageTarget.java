// Stands in for the applier a Compose runtime change-list operation gets (declaration only).
package unnamed;

public interface StageTarget {
}
