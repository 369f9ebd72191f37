// Stands in for a Kotlin lambda that reads one dimension of a measured item.
package unnamed;

public interface Measurer {
    float measure(MeasuredItem item);
}
