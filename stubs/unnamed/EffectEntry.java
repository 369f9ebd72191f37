// Stands in for Compose runtime's RecomposeScopeImpl, as a ComposableLambda records it.
package unnamed;

public final class EffectEntry {
    public EffectController controller;
}
