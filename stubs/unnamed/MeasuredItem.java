// Stands in for Compose UI's Placeable (declarations only).
package unnamed;

public abstract class MeasuredItem {
}
