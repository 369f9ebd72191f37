// Stands in for AndroidX Activity's ComponentActivity (its activity-result registry and saved state).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An activity that owns a ResultRegistry and hands it the results of the activities it started,
 * and keeps the values of the screen's rememberSaveable calls in its saved state.
 */
public class ComponentActivityBase extends Activity implements RegistryOwner {
    private final ResultRegistry registry = new ResultRegistry(this);
    private final LinkedHashMap<String, StateRef> saveables = new LinkedHashMap<>();
    private Bundle restored;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null ? savedInstanceState.getBundle("saveables") : null;
    }

    /**
     * The saved-state entry of a rememberSaveable at key (a key met again gets a count): it holds
     * what the activity this one replaces saved there, or null, and its value is saved with this
     * activity's state. A String is saved as it is, a MutableStateValue as its Parcelable value.
     */
    public final StateRef saveable(String key) {
        String unique = key;
        for (int count = 1; saveables.containsKey(unique); count++) {
            unique = key + ":" + count;
        }
        Object value = restored != null ? restored.get(unique) : null;
        if (value instanceof Bundle) {
            value = new MutableStateValue(((Bundle) value).getParcelable("value"));
        }
        StateRef entry = new StateRef(value);
        saveables.put(unique, entry);
        return entry;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle saved = new Bundle();
        for (Map.Entry<String, StateRef> entry : saveables.entrySet()) {
            Object value = entry.getValue().getValue();
            if (value instanceof MutableStateValue) {
                Bundle state = new Bundle();
                state.putParcelable("value", (Parcelable) ((MutableStateValue) value).getValue());
                saved.putBundle(entry.getKey(), state);
            } else {
                saved.putString(entry.getKey(), (String) value);
            }
        }
        outState.putBundle("saveables", saved);
    }
}
