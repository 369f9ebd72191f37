// Stands in for Compose UI's CalculateMatrixToWindow.
package unnamed;

import android.view.View;

public interface ViewTransformSource {
    /** Writes view's matrix to the window into values (a 4x4 matrix). */
    void mapPoints(View view, float[] values);
}
