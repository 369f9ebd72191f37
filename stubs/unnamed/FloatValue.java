// Stands in for a Compose value class of one float (MiscUtilKt's NEGATIVE_UNIT and POSITIVE_UNIT).
package unnamed;

public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
