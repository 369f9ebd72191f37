// Stands in for AndroidX core's WindowInsetsAnimationCompat (declarations only).
package unnamed;

public abstract class InsetsAnimation {
    public InsetsAnimationState state;
}
