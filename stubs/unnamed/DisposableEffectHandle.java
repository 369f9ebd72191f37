// Stands in for Compose runtime's DisposableEffectImpl.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A remembered effect: the composer calls onRemembered once the handle is remembered. */
public final class DisposableEffectHandle {
    public final Function1 effect;

    public DisposableEffectHandle(Function1 effect) {
        this.effect = effect;
    }

    public void onRemembered() {
        effect.invoke(this);
    }
}
