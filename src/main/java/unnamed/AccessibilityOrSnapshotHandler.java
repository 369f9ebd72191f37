/*
 * A single Function1 with two roles chosen by mode. Mode 0 forwards an AccessibilityEvent through
 * the owner view's parent. Any other mode re-registers snapshot read observation for a node.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccessibilityOrSnapshotHandler extends Lambda implements Function1 {
    public final int mode;
    public final AccessibilityOwner owner;

    public AccessibilityOrSnapshotHandler(AccessibilityOwner owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 forwards an accessibility event to the parent; other modes re-observe an active snapshot node.
    @Override
    public final Object invoke(Object arg) {
        switch(this.mode) {
            case 0: {
                View view = this.owner.view;
                // Returns the parent's boolean result from requestSendAccessibilityEvent.
                return view.getParent().requestSendAccessibilityEvent(view, (AccessibilityEvent) arg);
            }
            default: {
                SnapshotNode node = (SnapshotNode) arg;
                // A node is re-observed only while it is still in its own activeNodes set.
                // Observation uses the owner's snapshotCallback and a new mode 1 SnapshotAction
                // bound to this node and owner.
                if(node.activeNodes.contains(node)) {
                    SnapshotObserverHolder snapshotObserver = this.owner.view.getSnapshotObserver();
                    AccessibilityOrSnapshotHandler callback = this.owner.snapshotCallback;
                    SnapshotAction action = new SnapshotAction(1, node, this.owner);
                    snapshotObserver.observer.observeReads(node, callback, action);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
