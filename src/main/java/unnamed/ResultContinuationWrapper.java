package unnamed;

public final class ResultContinuationWrapper extends BaseContinuation2 {
   public final SuspendHost owner;
   public int label;
   public Object result;
   public long state;

   public ResultContinuationWrapper(SuspendHost owner, BaseContinuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.suspendUntil(0L, this);
   }
}
