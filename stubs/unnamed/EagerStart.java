// Stands in for kotlinx.coroutines' SharingStarted.Eagerly (StartedEagerly).
package unnamed;

public final class EagerStart implements StartStrategy {
    public static final EagerStart instance = new EagerStart();

    private EagerStart() {
    }
}
