/*
 * Supplies fixed button content: invoking it emits one text label through ActionLogger.text,
 * picked by kind. Of the three arguments only the composer is used; scope and changed are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The screen's fixed button labels, as button content (scope, composer, changed). */
public final class ComposableBlock implements Function3 {
    public final int kind;

    public ComposableBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changedObject) {
        ComposerHolder composer = (ComposerHolder) composerObject;
        String label;
        // Kinds 2 to 6 have their own labels; any other kind, such as 0, 1 or 7, falls to "Save
        // video + subtitles".
        switch (kind) {
            case 2:
                label = "Stop";
                break;
            case 3:
                label = "Choose";
                break;
            case 4:
                label = "Back to the app";
                break;
            case 5:
                label = "Save .srt";
                break;
            case 6:
                label = "Share";
                break;
            default:
                label = "Save video + subtitles";
                break;
        }
        ActionLogger.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
        // Unit is returned because a Kotlin Function3 must return a value.
        return Unit.INSTANCE;
    }
}
