package unnamed;

public abstract class ServiceLocator {
   public static final DispatcherImpl dispatcher;
   public static final FallbackImpl fallback;

   static {
      IndexedTask task = new IndexedTask(3);
      dispatcher = new DispatcherImpl(task);
      fallback = new FallbackImpl();
   }
}
