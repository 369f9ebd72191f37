/*
 * Continuation frame for OuterScope.runSuspend that keeps its label, last result and locals
 * (state, delegate, progress) across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public final OuterScope owner;
   public int label;
   public Object result;
   public ProgressState state;
   public ProgressDelegate delegate;
   public float progress;

   public ResultContinuation(OuterScope owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters runSuspend with null and zero arguments and
      // this frame as the continuation.
      this.label |= Integer.MIN_VALUE;
      return OuterScope.runSuspend(this.owner, null, null, 0.0F, 0.0F, this);
   }
}
