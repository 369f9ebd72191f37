// Stands in for Kotlin's Ref.ObjectRef (a captured, reassignable local).
package unnamed;

public final class ValueHolder {
    public Object value;
}
