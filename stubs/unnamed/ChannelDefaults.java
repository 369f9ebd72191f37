// Stands in for kotlinx.coroutines' Channel.Factory (its default buffer capacity).
package unnamed;

public final class ChannelDefaults {
    /** kotlinx.coroutines' default channel buffer size. */
    public static final int DEFAULT_CAPACITY = 64;

    private ChannelDefaults() {
    }
}
