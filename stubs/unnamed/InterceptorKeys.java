// Stands in for Kotlin's ContinuationInterceptor.Key.
package unnamed;

public abstract class InterceptorKeys {
    public static final Object KEY = new Object();
}
