// Stands in for kotlinx.coroutines' ProducerScope, the send side of a callback flow (declarations only).
package unnamed;

public interface ChangeSignal {
    void emit(Object value);
}
