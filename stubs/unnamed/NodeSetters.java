// Stands in for Compose UI's node setters (ComposeUiNode.SetMeasurePolicy and the rest) and its constructor.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A setter run on a node's view with a value. */
public final class NodeSetters {
    /** Makes a column: a vertical LinearLayout. */
    public static final NodeFactory CONSTRUCTOR = new NodeFactory(0);
    public static final NodeSetters SET_POLICY = new NodeSetters(0);
    public static final NodeSetters SET_LOCALS = new NodeSetters(1);
    public static final NodeSetters SET_KEY_HASH = new NodeSetters(2);
    public static final NodeSetters APPLY_NODE = new NodeSetters(3);
    public static final NodeSetters SET_MODIFIER = new NodeSetters(4);
    /** Tag of a ScrollView that SET_MODIFIER put around a node. */
    public static final Object SCROLL_WRAPPER = new Object();

    public final int kind;

    public NodeSetters(int kind) {
        this.kind = kind;
    }

    /**
     * SET_POLICY spaces a column's children by its arrangement; SET_MODIFIER applies the
     * modifiers the stand-in knows. The locals, the key hash and the apply step change nothing
     * on a view.
     */
    public void set(View node, Object value) {
        switch (kind) {
            case 0: {
                if (node instanceof LinearLayout && value instanceof LayoutPolicy) {
                    SpacedArrangement arrangement = ((LayoutPolicy) value).arrangement;
                    GradientDrawable spacer = new GradientDrawable();
                    spacer.setSize(0, dp(node, arrangement.space));
                    LinearLayout column = (LinearLayout) node;
                    column.setDividerDrawable(spacer);
                    column.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
                break;
            }
            case 4:
                applyModifier(node, (Modifier) value);
                break;
            default:
                break;
        }
    }

    /**
     * Fill width or size sets the view's layout size to its parent's; padding pads it; a
     * vertical scroll puts it in a ScrollView. Other modifiers are ignored.
     */
    public static void applyModifier(View node, Modifier modifier) {
        if (modifier == null) {
            return;
        }
        boolean fillWidth = false;
        boolean fillHeight = false;
        boolean scroll = false;
        float padding = 0.0f;
        for (Modifier element : modifier.elements()) {
            if (element instanceof DirectionElement) {
                fillWidth = true;
                fillHeight |= ((DirectionElement) element).direction == Direction.Both;
            } else if (element instanceof ModifierOps) {
                padding += ((ModifierOps) element).padding;
            } else if (element instanceof LayoutModifier && ((LayoutModifier) element).orientation == Orientation.Vertical) {
                scroll = true;
            }
        }
        View outer = scroll ? scrollWrapper(node) : node;
        if (fillWidth || fillHeight) {
            ViewGroup.LayoutParams params = outer.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (fillWidth) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (fillHeight) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            outer.setLayoutParams(params);
        }
        if (padding > 0.0f) {
            int px = dp(node, padding);
            node.setPadding(px, px, px, px);
        }
    }

    /** The ScrollView around node, put in node's place the first time. */
    private static View scrollWrapper(View node) {
        ViewParent parent = node.getParent();
        if (parent instanceof ScrollView && ((View) parent).getTag() == SCROLL_WRAPPER) {
            return (View) parent;
        }
        ScrollView scroll = new ScrollView(node.getContext());
        scroll.setTag(SCROLL_WRAPPER);
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(node);
            ViewGroup.LayoutParams params = node.getLayoutParams();
            group.removeViewAt(index);
            group.addView(scroll, index, params);
        }
        scroll.addView(node, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    /** value dp in pixels on node's screen. */
    public static int dp(View node, float value) {
        return Math.round(value * node.getResources().getDisplayMetrics().density);
    }
}
