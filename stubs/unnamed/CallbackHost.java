// Stands in for kotlinx.coroutines' HandlerContext (declarations only).
package unnamed;

import android.os.Handler;

public abstract class CallbackHost {
    public Handler target;
}
