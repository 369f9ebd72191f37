// Stands in for Compose UI geometry's Rect.
package unnamed;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
