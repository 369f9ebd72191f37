// Stands in for Compose runtime's Composer (slot table, groups, node applier, composition locals).
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The composer of one ComposeView. Remembered slots live in groups, found again on the next pass
 * by key and call order; nodes are Android views placed in their parent node in call order.
 */
public final class ComposerHolder {
    /** Key of a node's group. */
    public static final int NODE_KEY = 125;

    public final ComposeView view;
    /** True while the current group is composed for the first time. */
    public boolean inserting;
    /** The compound hash of the keys of the open groups. */
    public long keyHash;

    private final HashMap<CompositionKey, Object> locals = new HashMap<>();
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<NodeFrame> nodes = new ArrayList<>();
    private final ArrayList<Group> inserted = new ArrayList<>();
    private Group root;

    public ComposerHolder(ComposeView view) {
        this.view = view;
    }

    /** One group: its slots, its child groups in call order, and its node if it is a node group. */
    private static final class Group {
        final int key;
        final Object objectKey;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        ArrayList<Group> previous = new ArrayList<>();
        int slot;
        boolean isNew;
        boolean insertingHere;
        long savedKeyHash;
        View node;

        Group(int key, Object objectKey) {
            this.key = key;
            this.objectKey = objectKey;
        }
    }

    /** A node being filled: its view and where its next child goes. */
    private static final class NodeFrame {
        final View node;
        int index;

        NodeFrame(View node) {
            this.node = node;
        }
    }

    /** Runs content as one pass over the whole composition. */
    void compose(Function2 content) {
        groups.clear();
        nodes.clear();
        if (root == null) {
            root = new Group(0, null);
            root.isNew = true;
            inserted.add(root);
        }
        keyHash = 0L;
        open(root, false);
        NodeFrame frame = new NodeFrame(view);
        nodes.add(frame);
        try {
            content.invoke(this, Integer.valueOf(0));
        } finally {
            trim(frame);
            nodes.clear();
            groups.clear();
            root.previous = new ArrayList<>();
            for (Group group : inserted) {
                group.isNew = false;
            }
            inserted.clear();
            inserting = false;
        }
    }

    private void open(Group group, boolean parentInserting) {
        group.slot = 0;
        group.previous = group.children;
        group.children = new ArrayList<>();
        group.insertingHere = parentInserting || group.isNew;
        group.savedKeyHash = keyHash;
        keyHash = Long.rotateLeft(keyHash, 3) ^ group.key;
        groups.add(group);
        inserting = group.insertingHere;
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    // --- groups

    public void startGroup(int key) {
        startGroup(key, null, 0, null);
    }

    /** Opens the group key (with objectKey) at this place; kind and data are not used. */
    public void startGroup(int key, Object objectKey, int kind, Object data) {
        Group parent = current();
        Group group = null;
        ArrayList<Group> previous = parent.previous;
        for (int index = 0; index < previous.size(); index++) {
            Group candidate = previous.get(index);
            if (candidate.key == key && Intrinsics.areEqual(candidate.objectKey, objectKey)) {
                group = previous.remove(index);
                break;
            }
        }
        if (group == null) {
            group = new Group(key, objectKey);
            group.isNew = true;
            inserted.add(group);
        }
        parent.children.add(group);
        open(group, parent.insertingHere);
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null, 0, null);
    }

    /** Closes the open group; isNode closes a node opened by startNode, dropping its children left unplaced. */
    public void endGroup(boolean isNode) {
        Group group = groups.remove(groups.size() - 1);
        if (isNode) {
            trim(nodes.remove(nodes.size() - 1));
        }
        // Groups not met again in this pass are forgotten with their slots.
        group.previous = new ArrayList<>();
        keyHash = group.savedKeyHash;
        inserting = groups.isEmpty() ? false : current().insertingHere;
    }

    /** Whether a group's body runs: nothing is skipped. */
    public boolean shouldRun(int parametersChanged, boolean dirty) {
        return true;
    }

    /** Keeps the open group's slots and children as they were. */
    public void skipGroup() {
        Group group = current();
        group.children.addAll(group.previous);
        group.previous = new ArrayList<>();
        group.slot = group.slots.size();
    }

    // --- remembered slots

    /** The next slot's value, or ComposerConstants.EMPTY when nothing is remembered there. */
    public Object rememberedValue() {
        Group group = current();
        if (group.slot >= group.slots.size()) {
            group.slots.add(ComposerConstants.EMPTY);
        }
        return group.slots.get(group.slot++);
    }

    /** Stores value in the slot last read by rememberedValue. */
    public void updateRememberedValue(Object value) {
        Group group = current();
        group.slots.set(group.slot - 1, value);
        // A remembered effect runs once it is remembered.
        if (value instanceof DisposableEffectHandle) {
            ((DisposableEffectHandle) value).onRemembered();
        }
    }

    /** Whether value differs (equals) from the one the next slot holds; stores it. */
    public boolean changed(Object value) {
        Object stored = rememberedValue();
        if (stored == ComposerConstants.EMPTY || !Intrinsics.areEqual(stored, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Whether value is another instance than the one the next slot holds; stores it. */
    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        if (stored != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(Integer.valueOf(value));
    }

    // --- nodes

    /** Opens a node group; createNode or reuseNode follows. */
    public void startNode() {
        startGroup(NODE_KEY, null, 0, null);
    }

    /** Makes this node's view with factory and places it in the parent node. */
    public void createNode(NodeFactory factory) {
        Group group = current();
        group.node = factory.create(view.getContext());
        place(group.node);
    }

    /** Places the view made on an earlier pass again. */
    public void reuseNode() {
        place(current().node);
    }

    /** Opens a node made by factory (or the one made on an earlier pass); endGroup(true) closes it. */
    public View emitNode(NodeFactory factory) {
        startNode();
        if (inserting || current().node == null) {
            createNode(factory);
        } else {
            reuseNode();
        }
        return currentNode();
    }

    /** The view of the innermost open node (the ComposeView outside any node). */
    public View currentNode() {
        return nodes.get(nodes.size() - 1).node;
    }

    /** Runs setter on the current node. */
    public void applyToNode(NodeSetters setter, Object value) {
        setter.set(currentNode(), value);
    }

    private void place(View node) {
        NodeFrame parent = nodes.get(nodes.size() - 1);
        View outer = outerView(node);
        if (parent.node instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent.node;
            if (parentGroup.getChildAt(parent.index) != outer) {
                ViewParent oldParent = outer.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(outer);
                }
                parentGroup.addView(outer, parent.index);
            }
            parent.index++;
        }
        nodes.add(new NodeFrame(node));
    }

    /** The view that stands in the parent for node: the scroll view wrapping it, if any. */
    static View outerView(View node) {
        ViewParent parent = node.getParent();
        if (parent instanceof ScrollView && ((View) parent).getTag() == NodeSetters.SCROLL_WRAPPER) {
            return (View) parent;
        }
        return node;
    }

    private static void trim(NodeFrame frame) {
        if (frame.node instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) frame.node;
            if (group.getChildCount() > frame.index) {
                group.removeViews(frame.index, group.getChildCount() - frame.index);
            }
        }
    }

    // --- composition locals

    /** The value of a composition local: provided by the view, else the key's default. */
    public Object read(CompositionKey key) {
        if (!locals.containsKey(key)) {
            locals.put(key, key.defaultValue(view));
        }
        return locals.get(key);
    }

    /** The composition locals read so far. */
    public LocalValues localProviders() {
        return new LocalValues(new HashMap<>(locals));
    }
}
