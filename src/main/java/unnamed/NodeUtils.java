/*
 * Static helpers: packing two non-negative ints into a long, picking a minimum or maximum
 * measurement, walking views and ModifierNode chains, and rendering timed text segments as
 * numbered cue blocks. Both node traversals follow the same pattern. They walk parent or child
 * links, test the 262144 bit in kindSet or aggregateChildKindSet, and expand a DelegatorNode's
 * matching delegates, using a lazily created NodeVector as an explicit stack when more than one
 * delegate matches. formatSegments builds its timing lines with formatDuration.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import space.rallenex.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NodeUtils {
    /**
     * For example, packRange(1, 2) yields 4294967298, which is 1 shifted left 32 plus 2.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            ArgChecks.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long j = start;
        // start in the high 32 bits, end in the low 32 bits
        return (j << 32) | (((long) end) & 4294967295L);
    }

    /**
     * Returns the largest measurement when isMax is true and the smallest otherwise, or
     * defaultIfEmpty when items is empty.
     */
    public static final float findExtremum(Measurer measurer, boolean isMax, MeasuredItem[] items, float defaultIfEmpty) {
        float acc = Float.NaN;
        for (MeasuredItem item : items) {
            float newValue = measurer.measure(item);
            // A NaN accumulator always takes the next value. Otherwise, in min mode a value
            // replaces acc whenever it is not greater, so for measurements 3, 1, 2 acc goes 3,
            // then 1, and stays 1.
            if (Float.isNaN(acc) || isMax == (newValue > acc)) {
                acc = newValue;
            }
        }
        return Float.isNaN(acc) ? defaultIfEmpty : acc;
    }

    public static void requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks from view up through its View parents and returns the first ComponentActivityBase
     * stored under the view_tree_view_model_store_owner tag, or null.
     */
    public static final ComponentActivityBase findViewTreeViewModelStoreOwner(View view) {
        View it = view;
        while (it != null) {
            Object tag = it.getTag(R.id.view_tree_view_model_store_owner);
            ComponentActivityBase owner = tag instanceof ComponentActivityBase ? (ComponentActivityBase) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(it);
            // A parent that is not a View ends the walk, just as a null parent does.
            it = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Returns the five bits of endIndex that start at bit startIndex; for example,
     * extractBits(108, 2) gives 27.
     */
    public static final int extractBits(int endIndex, int startIndex) {
        return (endIndex >> startIndex) & 31;
    }

    public static final void invalidate(Invalidatable target) {
        LayoutTreeNode owner = ClassInfoFactory.ownerOf(target);
        owner.invalidate();
    }

    /**
     * Negative input is clamped to zero before rounding to milliseconds; 3725.5 becomes 3725500 ms
     * and formats as "01:02:05,500".
     */
    public static String formatDuration(double seconds) {
        long totalMillis = ProfileInstallUtils.roundToLong(Math.max(seconds, 0.0d) * 1000.0d);
        Object[] args = {Long.valueOf(totalMillis / 3600000), Long.valueOf((totalMillis / 60000) % 60), Long.valueOf((totalMillis / 1000) % 60), Long.valueOf(totalMillis % 1000)};
        return String.format("%02d:%02d:%02d,%03d", Arrays.copyOf(args, args.length));
    }

    public static final Rect toRect(Bounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Calls visitor on each ancestor KeyedNode whose key equals type, stopping as soon as visitor
     * returns false. It first covers the rest of start's own chain, then each enclosing
     * LayoutTreeNode's chain from its tail.
     */
    public static final void visitAncestors(ModifierNode start, Object type, Function1 visitor) {
        if (!start.node.isAttached) {
            Checks.check("visitAncestors called on an unattached node");
        }
        // Starting at the parent means start itself is never offered to visitor.
        ModifierNode visiting = start.node.parent;
        LayoutTreeNode layoutNode = ClassInfoFactory.ownerOf(start);
        while (layoutNode != null) {
            // When the head's aggregate set lacks the bit, the whole chain of this layout node is
            // passed over.
            if ((((ModifierNode) layoutNode.scope.head).aggregateChildKindSet & 262144) != 0) {
                for (; visiting != null; visiting = visiting.parent) {
                    if ((visiting.kindSet & 262144) != 0) {
                        ModifierNode node = visiting;
                        NodeVector stack = null;
                        while (node != null) {
                            if (node instanceof KeyedNode) {
                                KeyedNode it = (KeyedNode) node;
                                boolean proceed = true;
                                // type.equals is called directly, so type must be non-null; a
                                // non-matching KeyedNode counts as "proceed".
                                if (type.equals(it.key())) {
                                    proceed = (Boolean) visitor.invoke(it);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((node.kindSet & 262144) != 0 && node instanceof DelegatorNode) {
                                int count = 0;
                                for (ModifierNode delegate = ((DelegatorNode) node).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        // The first matching delegate is held in node. A second
                                        // match pushes that first one and the new delegate onto
                                        // the stack, and later matches are pushed too, so they are
                                        // then popped in reverse order.
                                        if (++count == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // a single matching delegate is visited directly
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Reached after a KeyedNode, a non-delegator, or a delegator with zero
                            // or several matches; popping the stack resumes pending delegates
                            // until it is empty.
                            node = ClassInfoFactory.popFrom(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                Scope scope = layoutNode.scope;
                if (scope != null) {
                    // Moving to the parent layout node restarts the upward walk from its scope's
                    // tail.
                    visiting = (Coordinator) scope.tail;
                    continue;
                }
            }
            visiting = null;
        }
    }

    /**
     * Depth-first search below root that calls visitor only on KeyedNodes with the same key and
     * the same runtime class as root. The TraversalDecision it returns can cancel the whole
     * search, skip the current branch, or continue.
     */
    public static final void visitSubtreeIf(KeyedNode root, Function1 visitor) {
        if (!((ModifierNode) root).node.isAttached) {
            Checks.check("visitSubtreeIf called on an unattached node");
        }
        NodeVector branches = new NodeVector(new ModifierNode[16]);
        ModifierNode node = ((ModifierNode) root).node;
        ModifierNode firstChild = node.child;
        // With no child in root's chain, the search is seeded through ClassInfoFactory.addTo on
        // root's node.
        if (firstChild == null) {
            ClassInfoFactory.addTo(branches, node);
        } else {
            branches.add(firstChild);
        }
        branchLoop:
        while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            size--;
            // Branches are taken from the end of the vector, so the most recently added one is
            // searched first.
            ModifierNode branch = (ModifierNode) branches.removeAt(size);
            if ((branch.aggregateChildKindSet & 262144) != 0) {
                // The walk down a chain stops at the first node that is not attached.
                for (ModifierNode child = branch; child != null && child.isAttached; child = child.child) {
                    if ((child.kindSet & 262144) != 0) {
                        ModifierNode candidate = child;
                        NodeVector stack = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                KeyedNode descendant = (KeyedNode) candidate;
                                TraversalDecision action;
                                // Intrinsics.areEqual compares keys null-safely, and the class
                                // test keeps same-keyed nodes of other types from matching.
                                if (Intrinsics.areEqual(root.key(), descendant.key()) && root.getClass() == descendant.getClass()) {
                                    action = (TraversalDecision) visitor.invoke(descendant);
                                } else {
                                    action = TraversalDecision.ContinueTraversal;
                                }
                                if (action == TraversalDecision.CancelTraversal) {
                                    return;
                                }
                                // skip this branch's remaining subtree
                                if (action == TraversalDecision.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to branchLoop skips the addTo call below, so nothing
                                    // more is queued from this branch.
                                    continue branchLoop;
                                }
                            } else if ((candidate.kindSet & 262144) != 0 && candidate instanceof DelegatorNode) {
                                int count = 0;
                                for (ModifierNode delegate = ((DelegatorNode) candidate).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate);
                                                candidate = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = ClassInfoFactory.popFrom(stack);
                        }
                    }
                }
            }
            // A fully searched branch is handed to addTo before the next pop.
            ClassInfoFactory.addTo(branches, branch);
        }
    }

    /**
     * Each segment becomes a block of its running number, a "start --> end" line and its text,
     * followed by a blank line. For example, "Hello \n  world" from 1.0 to 2.5 gives
     * "1\n00:00:01,000 --> 00:00:02,500\nHello world\n\n".
     */
    public static String formatSegments(List list) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (TextSegment segment : (List<TextSegment>) list) {
            String text = segment.text;
            Pattern pattern = Pattern.compile("\\s*\\R\\s*");
            // Every line break, together with the whitespace around it, collapses to a single
            // space.
            String replaced = pattern.matcher(text).replaceAll(" ");
            String trimmed = StringsKt.trim(replaced).toString();
            // Segments that are blank after trimming are skipped without taking a number, so
            // numbering stays consecutive.
            if (trimmed.length() != 0) {
                builder.append(++index);
                builder.append('\n');
                builder.append(formatDuration(segment.start));
                builder.append(" --> ");
                builder.append(formatDuration(segment.end));
                builder.append('\n');
                builder.append(trimmed);
                builder.append("\n\n");
            }
        }
        return builder.toString();
    }

    public abstract void reset();

    public abstract Spec createSpec();
}
