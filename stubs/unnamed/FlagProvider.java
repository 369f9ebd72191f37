// Stands in for a library interface that reports whether a feature is enabled.
package unnamed;

public interface FlagProvider {
    boolean isEnabled();
}
