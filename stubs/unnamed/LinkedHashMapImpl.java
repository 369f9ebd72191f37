// Stands in for Kotlin's MapBuilder (declarations only).
package unnamed;

public abstract class LinkedHashMapImpl {
    public int size;

    /**
     * Abstract here, unlike MapBuilder, which implements these itself.
     */
    public abstract void clear();

    public abstract boolean containsValue(Object value);

    public abstract boolean isEmpty();

    public abstract void checkModifiable();

    public abstract int indexOfValue(Object value);

    public abstract void removeAt(int index);
}
