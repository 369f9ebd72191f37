/*
 * Supplies a newly created object on each get call, with the object type fixed by kind. Kinds 0 to
 * 6 give a 512-element String array, a 2048-char array, a Scratch, a 2-char array, a SoftReference
 * to an empty ArrayDeque, a StringBuilder of capacity 1024, and an IdentityHashMap. Any other kind
 * gives a NodeFactory.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class ObjectFactory implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new String[512];
            }
            case 1: {
                return new char[2048];
            }
            case 2: {
                return new Scratch();
            }
            case 3: {
                return new char[2];
            }
            case 4: {
                return new SoftReference<>(new ArrayDeque());
            }
            case 5: {
                return new StringBuilder(1024);
            }
            case 6: {
                return new IdentityHashMap<>();
            }
            default: {
                return new NodeFactory(new TextSource(""), Node.class);
            }
        }
    }

    public ObjectFactory(int i) {
        this.kind = i;
    }
}
