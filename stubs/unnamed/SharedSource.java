// Stands in for kotlinx.coroutines' read-only shared flow wrapper (asSharedFlow).
package unnamed;

public final class SharedSource {
    public final FlowSource flow;

    public SharedSource(FlowSource flow) {
        this.flow = flow;
    }
}
