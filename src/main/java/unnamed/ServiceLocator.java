/*
 * Holds a dispatcher built lazily from IndexedTask(3) on first access and a FallbackImpl created
 * eagerly.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {
   public static final Lazy dispatcher;
   public static final FallbackImpl fallback;

   static {
      IndexedTask task = new IndexedTask(3);
      dispatcher = LazyKt.lazy(task);
      fallback = new FallbackImpl();
   }
}
