// Stands in for Compose runtime's DisposableEffectImpl.
package unnamed;

/** A remembered effect: the composer calls onRemembered once the handle is remembered. */
public final class DisposableEffectHandle {
    public final Callback effect;

    public DisposableEffectHandle(Callback effect) {
        this.effect = effect;
    }

    public void onRemembered() {
        effect.invoke(this);
    }
}
