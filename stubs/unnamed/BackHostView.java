// Stands in for a Compose view that registers back callbacks (declaration only).
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BackHostView extends View {
    public BackHostView(Context context) {
        super(context);
    }
}
