/*
 * Builds a platform ColorFilter for a 64-bit color with blend mode code 5, using the API 29
 * blend-mode filter on API 29 and later and a PorterDuffColorFilter before that. Equality, hash
 * and text depend only on the color and the mode code, not on the filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
   public final int blendMode;
   public final long color;
   public final ColorFilter filter;

   public BlendModeColorFilter(long color) {
      ColorFilter colorFilter;
      // The same mode code 5 is mapped to a BlendMode or a PorterDuff mode to match the API level.
      if(Build.VERSION.SDK_INT >= 29) {
         Api29Helper.init();
         colorFilter = Api29Helper.createFilter(ColorUtils.toArgb(color), CommonUtils.toBlendMode(5));
      } else {
         colorFilter = new PorterDuffColorFilter(ColorUtils.toArgb(color), CommonUtils.toPorterDuffMode(5));
      }

      this.filter = colorFilter;
      this.color = color;
      this.blendMode = 5;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BlendModeColorFilter)) {
         return false;
      } else {
         BlendModeColorFilter that = (BlendModeColorFilter)other;
         // Colors are compared through ColorValue.sameColor rather than with ==.
         return ColorValue.sameColor(this.color, that.color) && this.blendMode == that.blendMode;
      }
   }

   @Override
   public final int hashCode() {
      int colorHash = Long.hashCode(this.color);
      // Combines as colorHash * 31 + blendMode.
      return Integer.hashCode(this.blendMode) + colorHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BlendModeColorFilter(color=");
      ColorFormat.appendColor(this.color, builder, ", blendMode=");
      builder.append((Object)CommonUtils.blendModeName(this.blendMode));
      builder.append(')');
      return builder.toString();
   }
}
