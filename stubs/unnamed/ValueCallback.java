// Stands in for Kotlin's Function1 as a text field's on-change uses it.
package unnamed;

/** Takes a new value, such as a text field's new text. */
public interface ValueCallback {
    Object invoke(Object value);
}
