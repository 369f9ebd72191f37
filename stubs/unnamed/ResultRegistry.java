// Stands in for AndroidX Activity's ActivityResultRegistry.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/** Launchers registered by key; each key keeps one request code for startActivityForResult. */
public final class ResultRegistry {
    private final Activity activity;
    private final HashMap<String, Integer> codes = new HashMap<>();
    private final HashMap<Integer, ResultContract> contracts = new HashMap<>();
    private final HashMap<Integer, StateRef> callbacks = new HashMap<>();
    private int nextCode = 1;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Registers (or re-registers) key; onResult holds the Function1 that gets the parsed result. */
    public void register(String key, ResultContract contract, StateRef onResult) {
        Integer code = codes.get(key);
        if (code == null) {
            code = nextCode++;
            codes.put(key, code);
        }
        contracts.put(code, contract);
        callbacks.put(code, onResult);
    }

    /** Starts the contract's intent for a result. */
    public void launch(String key, Object input) {
        Integer code = codes.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered launcher with key " + key);
        }
        ResultContract contract = contracts.get(code);
        activity.startActivityForResult(contract.createIntent(activity, input), code);
    }

    /** Hands the parsed result to the callback registered for requestCode; false when none is. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ResultContract contract = contracts.get(requestCode);
        StateRef onResult = callbacks.get(requestCode);
        if (contract == null || onResult == null) {
            return false;
        }
        ((Function1) onResult.getValue()).invoke(contract.parseResult(resultCode, data));
        return true;
    }
}
