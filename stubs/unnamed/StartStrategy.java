// Stands in for kotlinx.coroutines' SharingStarted.
package unnamed;

public interface StartStrategy {
}
