// Stands in for Kotlin's Function3.
package unnamed;

public interface Callback3 {
    Object call(Object first, Object second, Object third);
}
