// Stands in for Material 3's Button and OutlinedButton, Compose's base modifier, and kotlin.coroutines' createCoroutine/intercepted, merged.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    private static final int FILLED_KEY = -1301006395;
    private static final int OUTLINED_KEY = 1402211834;

    private CoroutineUtils() {
    }

    /** The screen column's size: the whole surface. */
    public static Modifier baseModifier() {
        return MiscUtilKt.BOTH_ELEMENT;
    }

    /**
     * A filled button: a Button in the primary colour, grey while disabled; a click calls
     * onClick; content writes the label. Bit 2 of defaults makes it enabled.
     */
    public static void filledButton(Function1 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, ComposableLambda content, ComposerHolder composer, int changed, int defaults) {
        composer.startGroup(FILLED_KEY);
        button(onClick, modifier, (defaults & 4) != 0 || enabled, true, content, composer);
        composer.endGroup(false);
    }

    /**
     * An outlined button: a Button with a primary outline and label, grey while disabled; a click
     * calls onClick; content writes the label. Bit 2 of defaults makes it enabled.
     */
    public static void outlinedButton(Function1 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, ComposableLambda content, ComposerHolder composer, int changed, int defaults) {
        composer.startGroup(OUTLINED_KEY);
        button(onClick, modifier, (defaults & 4) != 0 || enabled, false, content, composer);
        composer.endGroup(false);
    }

    private static void button(Function1 onClick, Modifier modifier, boolean enabled, boolean filled, ComposableLambda content, ComposerHolder composer) {
        Button button = (Button) composer.emitNode(NodeFactory.BUTTON);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(NodeSetters.dp(button, 20.0f));
        int primary = Palette.toArgb(enabled ? Palette.PRIMARY : Palette.DISABLED_TEXT);
        if (filled) {
            background.setColor(Palette.toArgb(enabled ? Palette.PRIMARY : Palette.DISABLED_CONTAINER));
            button.setTextColor(Palette.toArgb(enabled ? Palette.ON_PRIMARY : Palette.DISABLED_TEXT));
        } else {
            background.setColor(0);
            background.setStroke(NodeSetters.dp(button, 1.0f), primary);
            button.setTextColor(primary);
        }
        button.setBackground(background);
        button.setEnabled(enabled);
        button.setOnClickListener(view -> onClick.invoke(null));
        NodeSetters.applyModifier(button, modifier);
        content.invoke(ContentScope.INSTANCE, composer, Integer.valueOf(0));
        composer.endGroup(true);
    }

    /** Creates the coroutine of block with receiver, completing to completion. Declaration only: not stood in. */
    public static Job createCoroutine(Object receiver, Object completion, Function2 block) {
        throw new UnsupportedOperationException("createCoroutine");
    }

    /** The continuation intercepted by its context's dispatcher. Declaration only: not stood in. */
    public static Resumable intercepted(Job continuation) {
        throw new UnsupportedOperationException("intercepted");
    }
}
