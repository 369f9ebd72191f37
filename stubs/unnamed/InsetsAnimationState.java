// Stands in for AndroidX core's WindowInsetsAnimationCompat.Impl (declarations only).
package unnamed;

public abstract class InsetsAnimationState {
    public abstract void setFraction(float fraction);

    public abstract float getInterpolatedFraction();
}
