// Stands in for Kotlin's Function0 as rememberSaveable's init takes it (merged with a flow source).
package unnamed;

public interface FlowSource {
    /** Makes the value. */
    Object invoke();
}
