// Stands in for Compose UI's Alignment (as a column's arrangement takes it).
package unnamed;

public final class AlignmentSpec {
    public final int value;

    public AlignmentSpec(int value) {
        this.value = value;
    }
}
