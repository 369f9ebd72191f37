// Stands in for kotlinx.coroutines' MutableStateFlow(value) factory.
package unnamed;

public final class StateFlows {
    private StateFlows() {
    }

    /** A state flow holding value; the same as ProfileInstallUtils.wrapNullableValue. */
    public static NullableHolder mutableState(Object value) {
        return ProfileInstallUtils.wrapNullableValue(value);
    }
}
