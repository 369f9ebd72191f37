/*
 * Continuation frame for SuspendHost.suspendUntil that keeps its label, last result and a long
 * local across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationWrapper extends ContinuationImpl {
   public final SuspendHost owner;
   public int label;
   public Object result;
   public long state;

   public ResultContinuationWrapper(SuspendHost owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters suspendUntil with 0 and this frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.suspendUntil(0L, this);
   }
}
