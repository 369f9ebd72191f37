// Stands in for kotlinx.coroutines' ConflatedBufferedChannel.
package unnamed;

public final class PolicyQueue extends BufferedQueue {
    public PolicyQueue(int capacity, OverflowPolicy overflow) {
        super(capacity);
    }
}
