// Stands in for Compose UI's Density (declaration only).
package unnamed;

public final class Density {
}
