// Stands in for a Compose layout modifier element of two dimensions (in dp).
package unnamed;

public final class DimensionModifier implements Modifier {
    public final float first;
    public final float second;

    public DimensionModifier(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
