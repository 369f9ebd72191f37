// Stands in for Compose UI's MeasurePolicy.
package unnamed;

import java.util.List;

public interface IntrinsicPolicy {
    MeasureResult measure(LookaheadNodeDelegate scope, List measurables, long constraints);

    /**
     * Abstract here, though Compose's MeasurePolicy gives each intrinsic method a default body.
     */
    int minIntrinsicWidth(LayoutCoordinator scope, List measurables, int height);

    int maxIntrinsicWidth(LayoutCoordinator scope, List measurables, int height);

    int minIntrinsicHeight(LayoutCoordinator scope, List measurables, int width);

    int maxIntrinsicHeight(LayoutCoordinator scope, List measurables, int width);
}
