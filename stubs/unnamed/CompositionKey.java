// Stands in for Compose runtime's CompositionLocal.
package unnamed;

import android.view.View;

/** A composition local: its value is made by defaultFactory, called with the ComposeView. */
public class CompositionKey {
    private final Callback defaultFactory;

    public CompositionKey(Callback defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value where nothing provides one. */
    public Object defaultValue(View view) {
        return defaultFactory.invoke(view);
    }
}
