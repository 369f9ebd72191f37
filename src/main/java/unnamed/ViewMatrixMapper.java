/*
 * Builds a view's transform into window coordinates as a 4x4 float matrix. It reuses one Matrix
 * and one location array per instance, so concurrent calls on the same instance share that state.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper implements ViewTransformSource {
   public final int[] location = new int[2];
   public final Matrix matrix = new Matrix();

   @Override
   public void mapPoints(View view, float[] values) {
      Matrix matrix = this.matrix;
      matrix.reset();
      // The matrix first maps view-local points to screen coordinates.
      view.transformMatrixToGlobal(matrix);

      ViewParent parent;
      // Walks up to the topmost View in the parent chain.
      for(parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
         view = (View)parent;
      }

      int[] location = this.location;
      view.getLocationOnScreen(location);
      int screenX = location[0];
      int screenY = location[1];
      view.getLocationInWindow(location);
      // Adds the root's window position minus its screen position, turning screen coordinates into
      // window coordinates; a root at screen (0, 80) and window (0, 0) gives a shift of (0, -80).
      matrix.postTranslate((float)(location[0] - screenX), (float)(location[1] - screenY));
      ProfileInstallUtils.matrixToFloat4x4(values, matrix);
   }
}
