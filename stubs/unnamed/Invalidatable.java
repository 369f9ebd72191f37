// Stands in for Compose UI's invalidatable modifier nodes (declaration only).
package unnamed;

public interface Invalidatable {
}
