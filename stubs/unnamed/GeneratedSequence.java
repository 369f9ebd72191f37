// Stands in for Kotlin's GeneratorSequence (generateSequence; declarations only).
package unnamed;

import java.util.Iterator;

public final class GeneratedSequence implements Iterable {
    public final ValueLambda seed;
    public final StepFunction next;

    public GeneratedSequence(ValueLambda seed, StepFunction next) {
        this.seed = seed;
        this.next = next;
    }

    /** The seed, then next of each value until null. Declaration only: not stood in. */
    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException("iterator");
    }
}
