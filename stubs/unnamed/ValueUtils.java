// Stands in for kotlinx.coroutines' internal NULL symbol of state flows, merged with Compose UI's CombinedModifier.
package unnamed;

public final class ValueUtils {
    public static final Object NULL_MARKER = new Object();

    /** Compose UI's CombinedModifier: outer, then inner. */
    public static Modifier pairOf(Modifier outer, Modifier inner) {
        return outer.then(inner);
    }
}
