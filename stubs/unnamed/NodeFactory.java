// Stands in for Compose UI's node constructors (ComposeUiNode.Constructor), merged with jsoup's NodeIterator.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * As a node constructor, create makes the node's view for its kind. The (start, type)
 * constructor is jsoup's node iterator, kept as declared.
 */
public final class NodeFactory {
    public static final NodeFactory TEXT = new NodeFactory(1);
    public static final NodeFactory BUTTON = new NodeFactory(2);
    public static final NodeFactory DIVIDER = new NodeFactory(3);
    public static final NodeFactory SURFACE = new NodeFactory(4);
    public static final NodeFactory TEXT_FIELD = new NodeFactory(5);
    public static final NodeFactory PROGRESS_BAR = new NodeFactory(6);

    public final int kind;
    public final TextSource start;
    public final Class type;

    public NodeFactory(int kind) {
        this.kind = kind;
        this.start = null;
        this.type = null;
    }

    public NodeFactory(TextSource start, Class type) {
        this.kind = -1;
        this.start = start;
        this.type = type;
    }

    /**
     * Makes the node's view: 0 a vertical LinearLayout (a column), 1 a TextView, 2 a Button,
     * 3 a plain View (a divider), 4 a FrameLayout (a surface), 5 a single-line EditText,
     * 6 a horizontal ProgressBar.
     */
    public View create(Context context) {
        switch (kind) {
            case 0: {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                return column;
            }
            case 1:
                return new TextView(context);
            case 2: {
                Button button = new Button(context);
                button.setAllCaps(false);
                return button;
            }
            case 3:
                return new View(context);
            case 4:
                return new FrameLayout(context);
            case 5: {
                EditText field = new EditText(context);
                field.setSingleLine(true);
                return field;
            }
            case 6:
                return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            default:
                throw new UnsupportedOperationException("not a node constructor");
        }
    }
}
