// Stands in for kotlinx.coroutines' FlowCollector (declaration only).
package unnamed;

public interface FlowCollector {
}
