// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl20 (declarations only).
package unnamed;

public class InsetsBuilder extends InsetsBuilderBase {
    public InsetsBuilder(WindowInsets insets) {
        super(insets);
    }
}
