// Stands in for the error context a Compose runtime change-list operation gets (declaration only).
package unnamed;

public interface Tracker {
}
