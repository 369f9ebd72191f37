// Stands in for a merged class of Kotlin pairs (kind 22: stateIn's upstream flow and its context).
package unnamed;

public final class MultiHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
