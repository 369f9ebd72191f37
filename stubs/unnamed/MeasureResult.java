// Stands in for Compose UI's MeasureResult.
package unnamed;

import java.util.Map;

public interface MeasureResult {
    /** LayoutLine to its position (Integer). */
    Map alignmentLines();
}
