// Stands in for Compose animation's SpringSpec.
package unnamed;

public final class SpringAnimationSpec {
    public SpringAnimationSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
    }
}
