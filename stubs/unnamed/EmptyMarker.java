// Stands in for Compose runtime's Composer.Empty marker.
package unnamed;

/** The value of a remembered slot that holds nothing yet. */
public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
