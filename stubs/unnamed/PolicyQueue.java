// Stands in for kotlinx.coroutines' ConflatedBufferedChannel.
package unnamed;

public final class PolicyQueue extends BufferedQueue {
    public final OverflowPolicy overflow;

    public PolicyQueue(int capacity, OverflowPolicy overflow) {
        super(capacity);
        this.overflow = overflow;
    }
}
