// Stands in for Compose UI's ScaleFactor.
package unnamed;

public final class ScaleFactor {
    public ScaleFactor(float scaleX, float scaleY) {
    }
}
