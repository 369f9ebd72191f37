// Stands in for Compose runtime's CompositionLocal.
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

/** A composition local: its value is made by defaultFactory, called with the ComposeView. */
public class CompositionKey {
    private final Function1 defaultFactory;

    public CompositionKey(Function1 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value where nothing provides one. */
    public Object defaultValue(View view) {
        return defaultFactory.invoke(view);
    }
}
