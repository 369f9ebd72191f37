// Stands in for Compose foundation's FillElement (fillMaxWidth, fillMaxSize).
package unnamed;

/** Fills the parent's width (Horizontal) or width and height (Both). */
public final class DirectionElement implements Modifier {
    public final Direction direction;

    public DirectionElement(Direction direction) {
        this.direction = direction;
    }
}
