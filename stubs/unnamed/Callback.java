// Stands in for Kotlin's function types (Function0/Function1) as the screen's actions use them.
package unnamed;

/** A function of at most one argument; a click passes null. */
public interface Callback {
    Object invoke(Object argument);
}
