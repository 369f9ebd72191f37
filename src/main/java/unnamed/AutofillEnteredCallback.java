/*
 * A Function4 that takes the bounds of a virtual child and tells the autofill manager that the
 * owner view entered that child.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class AutofillEnteredCallback extends Lambda implements Function4 {
    public final AutofillOwner owner;
    public final int virtualId;

    public AutofillEnteredCallback(AutofillOwner owner, int virtualId) {
        super (4);
        this.owner = owner;
        this.virtualId = virtualId;
    }

    @Override  // unnamed.Function4
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        // The four bounds arrive boxed as Numbers in left, top, right, bottom order, the same
        // order Rect takes.
        int leftValue = ((Number)left).intValue();
        int topValue = ((Number)top).intValue();
        int rightValue = ((Number)right).intValue();
        int bottomValue = ((Number)bottom).intValue();
        AutofillOwner autofillOwner = this.owner;
        AutofillManagerHolder holder = autofillOwner.managerHolder;
        OwnerView view = autofillOwner.view;
        // The platform AutofillManager is taken from the holder by casting, and virtualId
        // identifies which virtual child was entered.
        Rect bounds = new Rect(leftValue, topValue, rightValue, bottomValue);
        ((AutofillManager) holder.manager).notifyViewEntered(view, this.virtualId, bounds);
        return Unit.INSTANCE;
    }
}
