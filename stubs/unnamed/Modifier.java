// Stands in for Compose UI's Modifier (its elements, CombinedModifier and then/all/foldIn).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** A modifier element, or a chain of them (outermost first). */
public interface Modifier {
    /** The elements of this modifier, outermost first; an element is its own one-element list. */
    default List<Modifier> elements() {
        return Collections.singletonList(this);
    }

    /** This modifier followed by other. */
    default Modifier then(Modifier other) {
        if (other == null || other == EmptyChain.instance) {
            return this;
        }
        ArrayList<Modifier> joined = new ArrayList<>(elements());
        joined.addAll(other.elements());
        return new Chain(joined);
    }

    /** Whether predicate holds for every element. */
    default boolean all(ModifierPredicates predicate) {
        for (Modifier element : elements()) {
            if (!predicate.test(element)) {
                return false;
            }
        }
        return true;
    }

    /** Folds the elements, outermost first: operation is called with (accumulated, element). */
    default Object foldIn(Function2 operation, Object initial) {
        Object accumulated = initial;
        for (Modifier element : elements()) {
            accumulated = operation.invoke(accumulated, element);
        }
        return accumulated;
    }

    /** Two or more elements in order. */
    final class Chain implements Modifier {
        private final List<Modifier> elements;

        Chain(List<Modifier> elements) {
            this.elements = Collections.unmodifiableList(elements);
        }

        @Override
        public List<Modifier> elements() {
            return elements;
        }
    }
}
