// Stands in for Compose UI graphics' WhitePoint.
package unnamed;

public final class Chromaticity {
    public Chromaticity(float x, float y) {
    }
}
