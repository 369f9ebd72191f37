// Stands in for Compose foundation's columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** The measure policy of a column with arrangement, remembered while arrangement stays equal. */
    public static LayoutPolicy measurePolicy(SpacedArrangement arrangement, ComposerHolder composer, int changed) {
        boolean arrangementChanged = composer.changed(arrangement);
        Object policy = composer.rememberedValue();
        if (arrangementChanged || policy == ComposerConstants.EMPTY) {
            policy = new LayoutPolicy(arrangement);
            composer.updateRememberedValue(policy);
        }
        return (LayoutPolicy) policy;
    }
}
