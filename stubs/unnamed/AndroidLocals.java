// Stands in for Compose UI's LocalContext.
package unnamed;

import android.view.View;

/** context: the composition local of the ComposeView's Context. */
public final class AndroidLocals implements Callback {
    public static final CompositionKey context = new CompositionKey(new AndroidLocals());

    @Override
    public Object invoke(Object view) {
        return ((View) view).getContext();
    }
}
