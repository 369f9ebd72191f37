// Stands in for Compose UI's LocalContext.
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

/** context: the composition local of the ComposeView's Context. */
public final class AndroidLocals implements Function1 {
    public static final CompositionKey context = new CompositionKey(new AndroidLocals());

    @Override
    public Object invoke(Object view) {
        return ((View) view).getContext();
    }
}
