// Stands in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat (its current semantics nodes).
package unnamed;

import java.util.Map;

public interface AccessibilityHost {
    /** Semantics node id to SemanticsEntry. */
    Map semanticsNodes();
}
