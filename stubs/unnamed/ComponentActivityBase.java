// Stands in for AndroidX Activity's ComponentActivity (its activity-result registry).
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** An activity that owns a ResultRegistry and hands it the results of the activities it started. */
public class ComponentActivityBase extends Activity implements RegistryOwner {
    private final ResultRegistry registry = new ResultRegistry(this);

    @Override
    public final ResultRegistry getRegistry() {
        return registry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
