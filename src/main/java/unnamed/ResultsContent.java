/*
 * Builds the rows shown under a finished job's result: when invoked with a composer it emits one
 * text element per entry of pickerItems, in list order, and draws nothing for an empty list.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content under a finished job's result: a line for each of pickerItems. */
public final class ResultsContent implements Function2 {
    public final List pickerItems;
    public final SharedPreferences preferences;
    public final MutableStateValue sessionState;
    public final MutableStateValue resultState;

    public ResultsContent(List pickerItems, SharedPreferences preferences, MutableStateValue sessionState, MutableStateValue resultState) {
        this.pickerItems = pickerItems;
        this.preferences = preferences;
        this.sessionState = sessionState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ComposerHolder composer = (ComposerHolder) composerObject;
        for (Object item : pickerItems) {
            // Each item goes through String.valueOf, so a null entry shows as "null" rather than
            // failing; every other styling argument is left at zero, null or false.
            ActionLogger.text(String.valueOf(item), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0x1fffe);
        }
        return Unit.INSTANCE;
    }
}
