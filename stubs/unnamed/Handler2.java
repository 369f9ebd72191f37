// Stands in for Kotlin's Function1 (a one-argument lambda).
package unnamed;

public interface Handler2 {
    Object invoke(Object arg);
}
