// Stands in for Material 3's Text.
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ActionLogger {
    private static final int KEY = 1457368251;

    private ActionLogger() {
    }

    /**
     * Shows text as a TextView: in style (the body style when null), bold for FontWeights.HEADING,
     * in color (the palette's text colour when 0). Inside a button it is the button's label.
     * The trailing flags and mask are the compiled defaults; unset values (0, null) take the
     * defaults here.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeights fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, FontStyleSpec style, ComposerHolder composer, int changed, int defaults) {
        composer.startGroup(KEY);
        View parent = composer.currentNode();
        if (parent instanceof Button) {
            Button button = (Button) parent;
            if (!TextUtils.equals(button.getText(), text)) {
                button.setText(text);
            }
        } else {
            TextView view = (TextView) composer.emitNode(NodeFactory.TEXT);
            FontStyleSpec resolved = style != null ? style : ((TextStyles) composer.read(Defaults.settings)).body;
            if (!TextUtils.equals(view.getText(), text)) {
                view.setText(text);
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, resolved.fontSize);
            boolean bold = fontWeight == FontWeights.HEADING || resolved.fontWeight == FontWeights.HEADING;
            view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setTextColor(Palette.toArgb(color != 0L ? color : Palette.TEXT));
            NodeSetters.applyModifier(view, modifier);
            composer.endGroup(true);
        }
        composer.endGroup(false);
    }
}
