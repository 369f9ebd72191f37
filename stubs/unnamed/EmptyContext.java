// Stands in for Kotlin's EmptyCoroutineContext.
package unnamed;

/**
 * A shared context with no elements: get gives null, plus returns its argument, fold returns
 * initial.
 */
public final class EmptyContext implements TaskContext {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public TaskContext plus(Object context) {
        return (TaskContext) context;
    }

    @Override
    public Object fold(Object operation, Object initial) {
        return initial;
    }
}
