// Stands in for AndroidX core's WindowInsetsCompat.BuilderImpl29 (declarations only).
package unnamed;

public class InsetsBuilder29 extends InsetsBuilderBase {
    public InsetsBuilder29(WindowInsets insets) {
        super(insets);
    }
}
