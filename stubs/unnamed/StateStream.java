// Stands in for kotlinx.coroutines' StateFlow.
package unnamed;

public interface StateStream extends ValueStream {
}
