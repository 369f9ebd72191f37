// Stands in for the fold step of Compose UI's ComposedModifier.materialize.
package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 2: the materialize fold; appends each element to the accumulated modifier. */
public final class MaterializeStep implements Function2 {
    public final int kind;

    public MaterializeStep(int kind, ComposerHolder composer) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        // The stand-in has no composed elements, so each element is kept as it is.
        return ((Modifier) accumulated).then((Modifier) element);
    }
}
