// Stands in for Compose UI's LayoutCoordinates (declaration only).
package unnamed;

public interface PlacedLayout {
}
