// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl34 (declarations only).
package unnamed;

public class InsetsBuilder34 extends InsetsBuilder30 {
    public InsetsBuilder34(WindowInsets insets) {
        super(insets);
    }
}
