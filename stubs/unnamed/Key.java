// Stands in for a value a Compose runtime change-list operation reads (declaration only).
package unnamed;

public interface Key {
}
