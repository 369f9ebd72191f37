// Stands in for kotlinx.coroutines' ThreadContextElement (declaration only).
package unnamed;

public interface SlotHandler {
}
