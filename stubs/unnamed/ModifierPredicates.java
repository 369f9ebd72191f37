// Stands in for Compose UI's element predicates of ComposedModifier.materialize.
package unnamed;

public final class ModifierPredicates {
    /** True for an element that needs no composing; the stand-in has no composed elements. */
    public static final ModifierPredicates NOT_COMPOSED = new ModifierPredicates();

    private ModifierPredicates() {
    }

    public boolean test(Modifier element) {
        return true;
    }
}
