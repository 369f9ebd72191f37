// Stands in for a Kotlin one-argument lambda whose result is not used.
package unnamed;

public interface VoidCallback {
    void invoke(Object arg);
}
