/*
 * Composable lambda that receives a scope, a composer holder and change flags. It emits a
 * "Continue" or "Start" text label, chosen by isContinue, or skips its group when the composer
 * says nothing needs to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContinueOrStartAction implements Function3 {
   public final boolean isContinue;

   public ContinueOrStartAction(boolean isContinue) {
      this.isContinue = isContinue;
   }

   @Override
   public final Object invoke(Object scope, Object context, Object flags) {
      ContentScope contentScope = (ContentScope)scope;
      ComposerHolder composeContext = (ComposerHolder)context;
      int changed = (Integer)flags;
      // Fails with NullPointerException on a null scope.
      contentScope.getClass();
      // Bit 0 and the (changed & 17) != 16 test decide through shouldRun whether the label is
      // emitted or the group is skipped.
      if(composeContext.shouldRun(changed & 1, (changed & 17) != 16)) {
         String label;
         if(this.isContinue) {
            label = "Continue";
         } else {
            label = "Start";
         }

         ActionLogger.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composeContext, 0, 262142);
      } else {
         composeContext.skipGroup();
      }

      return Unit.INSTANCE;
   }
}
