package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: the language field's new text, kept in the preferences and in the field's state. */
public final class PreferenceWriter implements Function1 {
    public final SharedPreferences preferences;
    public final MutableStateValue state;
    public final int kind;

    public PreferenceWriter(SharedPreferences preferences, MutableStateValue state, int kind) {
        this.preferences = preferences;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        preferences.edit().putString("language", text).apply();
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
