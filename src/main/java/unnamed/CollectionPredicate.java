/*
 * A Function1 whose behaviour depends on mode: modes 0 and 1 return whether the collection
 * contains the argument, and any other mode filters a list in place.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int mode;
    public final Collection collection;

    public CollectionPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    // Modes 0 and 1 test membership; any other mode keeps only the list's elements found in the collection.
    @Override
    public final Object invoke(Object left) {
        Collection collection = this.collection;
        switch (this.mode) {
            case 0: {
                return collection.contains(left);
            }
            case 1: {
                return collection.contains(left);
            }
            default: {
                // The argument list itself is mutated, and the boolean from retainAll, which says
                // whether the list changed, is returned. For example, [a, b, c] with the
                // collection {b} becomes [b] and returns true.
                return ((List)left).retainAll(collection);
            }
        }
    }
}
