// Stands in for AndroidX Activity Compose's LocalActivityResultRegistryOwner.
package unnamed;

/** owner: the composition local of the registry owner; nothing provides one, so it is null. */
public final class RegistryLocals implements Callback {
    public static final CompositionKey owner = new CompositionKey(new RegistryLocals());

    @Override
    public Object invoke(Object view) {
        return null;
    }
}
