// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl30 (declarations only).
package unnamed;

public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(WindowInsets insets) {
        super(insets);
    }
}
