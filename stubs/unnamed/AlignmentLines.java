// Stands in for Compose UI's AlignmentLines (declarations only).
package unnamed;

import java.util.Map;

public abstract class AlignmentLines {
    public boolean usedDuringMeasure;
    public boolean usedDuringLayout;
    /** True when the values need computing again. */
    public boolean dirty;
    /** AlignmentKey to its position (Integer). */
    public Map values;
}
