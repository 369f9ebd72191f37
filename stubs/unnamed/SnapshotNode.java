// Stands in for Compose UI's ScrollObservationScope (declarations only).
package unnamed;

import java.util.List;

public abstract class SnapshotNode {
    /** All scopes still observed. */
    public List activeNodes;
}
