// Stands in for AndroidX Activity Compose's LocalActivityResultRegistryOwner.
package unnamed;

import kotlin.jvm.functions.Function1;

/** owner: the composition local of the registry owner; nothing provides one, so it is null. */
public final class RegistryLocals implements Function1 {
    public static final CompositionKey owner = new CompositionKey(new RegistryLocals());

    @Override
    public Object invoke(Object view) {
        return null;
    }
}
