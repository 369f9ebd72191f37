// Stands in for Compose UI's Modifier companion (the empty modifier).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyChain implements Modifier {
    public static final EmptyChain instance = new EmptyChain();

    private EmptyChain() {
    }

    @Override
    public List<Modifier> elements() {
        return Collections.emptyList();
    }

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }
}
