// Stands in for Compose runtime's RecomposeScopeOwner.
package unnamed;

public interface EffectController {
    void setEntry(EffectEntry entry, Object value);
}
