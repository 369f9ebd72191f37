// Stands in for a merged Kotlin lambda class; only kind 8 (the walk's seed) is built (declarations only).
package unnamed;

public final class ValueLambda {
    public final int kind;
    public final Object value;

    public ValueLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
