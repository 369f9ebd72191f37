// Stands in for Compose UI's ComponentCallbacks2 object on the application context.
package unnamed;

import android.content.ComponentCallbacks2;

public interface AppComponentCallbacks extends ComponentCallbacks2 {
}
