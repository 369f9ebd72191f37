/*
 * Serves two uses through one payload. removeListener removes a Function2 from
 * JobRegistry.observers, and visit collects node text into a StringBuilder.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The payload's type depends on the caller: a Function2 for removeListener, a StringBuilder for
 * visit. Any other type throws ClassCastException.
 */
public final class ListenerRemover implements Visitor {
    public final Object payload;

    public ListenerRemover(Object argument) {
        this.payload = argument;
    }

    // Removes the first registered entry equal to the payload.
    public void removeListener() {
        Function2 argument = (Function2) this.payload;
        // The read, rebuild and assignment of observers all happen under JobRegistry.lock.
        synchronized (JobRegistry.lock) {
            Iterable observers = JobRegistry.observers;
            // The initial capacity is the observers' size, or 10 when observers is not a
            // Collection.
            ArrayList remaining = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observers, 10));
            boolean removed = false;
            for (Object entry : observers) {
                boolean keep = true;
                // The removed flag limits removal to the first match, so duplicates stay. For
                // example, [a, b, a] without a becomes [b, a].
                if (!removed && Intrinsics.areEqual(entry, argument)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    remaining.add(entry);
                }
            }
            // The field is given a new list rather than changed in place, so a reference to the
            // old list keeps its old contents.
            JobRegistry.observers = remaining;
        }
    }

    @Override  // unnamed.Visitor
    public void visit(Node node, int depth) {
        StringBuilder builder = (StringBuilder) this.payload;
        if (node instanceof TextNode) {
            builder.append(((TextNode) node).text());
            return;
        }
        if (node instanceof DataNode) {
            builder.append(((DataNode) node).text());
            return;
        }
        if (node instanceof SpanNode) {
            builder.append(((SpanNode) node).text());
        }
    }
}
