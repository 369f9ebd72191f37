// Stands in for kotlinx.coroutines' internal NULL symbol of state flows.
package unnamed;

public final class ValueUtils {
    public static final Object NULL_MARKER = new Object();
}
