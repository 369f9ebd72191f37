// Stands in for kotlinx.coroutines' BufferedChannel.
package unnamed;

public class BufferedQueue {
    public final int capacity;

    public BufferedQueue(int capacity) {
        this.capacity = capacity;
    }
}
