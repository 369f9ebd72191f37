// Stands in for kotlinx.coroutines' BufferedChannel.
package unnamed;

public class BufferedQueue {
    public BufferedQueue(int capacity) {
    }
}
