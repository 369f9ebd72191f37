// Stands in for Kotlin's CoroutineContext (declarations only).
package unnamed;

public interface TaskContext {
    Object get(Object key);

    TaskContext plus(Object element);

    /** Folds the elements into initial with operation (a ContextFoldOp). */
    Object fold(Object operation, Object initial);
}
