// Stands in for a library value class of one int (MiscUtilKt's DEFAULT_INT_VALUE).
package unnamed;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
