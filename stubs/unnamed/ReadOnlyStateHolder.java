// Stands in for kotlinx.coroutines' ReadonlyStateFlow.
package unnamed;

public final class ReadOnlyStateHolder {
    public final NullableHolder state;

    public ReadOnlyStateHolder(NullableHolder state) {
        this.state = state;
    }
}
