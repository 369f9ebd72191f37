// Stands in for a Kotlin result holder: a kind tag beside the held value (first).
package unnamed;

public final class TaggedWrapper {
    public final int kind;
    public final Object first;

    public TaggedWrapper(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }
}
