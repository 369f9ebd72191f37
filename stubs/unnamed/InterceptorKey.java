// Stands in for Kotlin's ContinuationInterceptor.Key.
package unnamed;

public final class InterceptorKey {
    public static final InterceptorKey KEY = new InterceptorKey();

    private InterceptorKey() {
    }
}
