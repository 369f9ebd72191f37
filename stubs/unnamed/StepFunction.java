// Stands in for a Kotlin lambda singleton: a ViewParent's parent, the next step of the walk (declaration only).
package unnamed;

public final class StepFunction {
    public static final StepFunction PARENT = new StepFunction();

    private StepFunction() {
    }
}
