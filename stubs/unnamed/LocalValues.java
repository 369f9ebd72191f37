// Stands in for Compose runtime's PersistentCompositionLocalMap.
package unnamed;

import java.util.Map;

/** The composition locals in scope, as a node keeps them. */
public final class LocalValues {
    public final Map<CompositionKey, Object> values;

    public LocalValues(Map<CompositionKey, Object> values) {
        this.values = values;
    }
}
