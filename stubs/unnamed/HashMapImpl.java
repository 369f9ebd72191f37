// Stands in for kotlinx.collections.immutable's PersistentHashMapBuilder (declarations only).
package unnamed;

public abstract class HashMapImpl {
    public int size;

    public abstract void clear();

    public abstract boolean containsValue(Object value);
}
