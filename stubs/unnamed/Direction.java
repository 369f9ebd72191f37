// Stands in for Compose foundation's Direction (of fillMaxWidth/fillMaxSize).
package unnamed;

public enum Direction {
    Horizontal,
    Both
}
