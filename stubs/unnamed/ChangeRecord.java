// Stands in for Compose runtime's StateObject (declaration only).
package unnamed;

public interface ChangeRecord {
}
