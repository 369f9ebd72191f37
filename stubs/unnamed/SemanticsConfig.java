// Stands in for Compose UI's SemanticsConfiguration.
package unnamed;

import java.util.Map;

public final class SemanticsConfig {
    /** Property key to value; an action key maps to an ActionEntry. */
    public Map props;
}
