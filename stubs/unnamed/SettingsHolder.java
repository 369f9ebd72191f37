// Stands in for Compose runtime's StaticProvidableCompositionLocal.
package unnamed;

/** A composition local whose default comes from its factory. */
public final class SettingsHolder extends CompositionKey {
    public SettingsHolder(Callback defaultFactory) {
        super(defaultFactory);
    }
}
