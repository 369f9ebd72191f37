// Stands in for Compose foundation's SizeElement (minimum and maximum width and height, in dp).
package unnamed;

public final class SizeConstraintElement implements Modifier {
    public SizeConstraintElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
    }
}
