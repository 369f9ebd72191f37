// Stands in for Compose runtime's StaticProvidableCompositionLocal.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A composition local whose default comes from its factory. */
public final class SettingsHolder extends CompositionKey {
    public SettingsHolder(Function1 defaultFactory) {
        super(defaultFactory);
    }
}
