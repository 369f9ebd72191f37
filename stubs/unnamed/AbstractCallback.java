// Stands in for Kotlin's Lambda (the base of a compiled lambda, given its arity).
package unnamed;

public abstract class AbstractCallback {
    public AbstractCallback(int arity) {
    }
}
