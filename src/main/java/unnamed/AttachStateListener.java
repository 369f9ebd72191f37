/*
 * Attach and detach callbacks that branch on kind, so each listener instance serves one purpose
 * chosen when it is constructed. For kind 0, the target's shared registered flag keeps application
 * component callbacks registered at most once while attached and removed again on detach. Kind 1
 * acts only on detach, walking the popup's ancestors before it releases the composition handle.
 * Any other kind also acts only on detach: it unhooks itself and then cancels its task.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.Iterator;

import space.rallenex.app.R;

/**
 * View attach-state listener whose behaviour is selected by [kind]:
 * 0 registers/unregisters application component callbacks, 1 releases the
 * target's handle on detach, any other kind cancels the target task on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
  /**
   * Read by both callbacks; values other than 0 and 1 do nothing on attach.
   */
  public final int kind;
  /**
   * Cast per kind when a callback fires: CallbacksRegistration for 0, AndroidPopup for 1,
   * CancellableTask otherwise; a target of the wrong type throws ClassCastException.
   */
  public final Object target;

  public AttachStateListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  private final void handleAttach(View view) {}

  private final void handleDetach(View view) {}

  @Override
  public final void onViewAttachedToWindow(View view) {
    switch (kind) {
      case 0: { // applicationComponentCallbacks
        CallbacksRegistration callbacks = (CallbacksRegistration) target;

        Context context = view.getContext();
        // The flag is shared with detach, so attaching again without a detach in between does not
        // register twice, and each register is paired with one unregister.
        if (!callbacks.registered) {
            context.getApplicationContext().registerComponentCallbacks((AppComponentCallbacks) callbacks.callbacks);
            callbacks.registered = true;
        }
        break;
      }
      case 1: {
        break;
      }
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    switch (kind) {
      case 0: { // applicationComponentCallbacks
        CallbacksRegistration callbacks = (CallbacksRegistration) target;

        Context context = view.getContext();
        if (callbacks.registered) {
            context.getApplicationContext().unregisterComponentCallbacks((AppComponentCallbacks) callbacks.callbacks);
            callbacks.registered = false;
        }
        break;
      }
      case 1: {
        AndroidPopup owner = (AndroidPopup) target;

        // A null parent yields an empty iterable, so the walk is skipped and the handle is
        // released at once.
        ViewParent parent = owner.getParent();
        StepFunction nextParent = StepFunction.PARENT;
        // Keep the handle while any ancestor is marked as a pooling container.
        for (Iterator iterator = (parent == null ? EmptyIterable.INSTANCE : new GeneratedSequence(new ValueLambda(8, parent), nextParent)).iterator(); iterator.hasNext();) {
            ViewParent ancestor = (ViewParent) iterator.next();
            // Ancestors that are not Views cannot carry tags and are passed over.
            if (!(ancestor instanceof View)) {
                continue;
            }
            Object tag = ((View) ancestor).getTag(R.id.is_pooling_container_tag);
            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
            // Only a Boolean tag equal to true stops the release; a missing tag or a value of
            // another type counts as false.
            if (bool != null ? bool.booleanValue() : false) {
                return;
            }
        }
        Releasable disposableHandle = owner.compositionHandle;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        // The field is cleared even when it was already null, and the layout request follows.
        owner.compositionHandle = null;
        owner.requestLayout();
        break;
      }
      default: {
        CancellableTask invokeOnCancellation = (CancellableTask) target;

        // The listener is removed before cancelling, so this detach branch runs once per
        // registration; cancel receives a null cause.
        view.removeOnAttachStateChangeListener(this);
        invokeOnCancellation.cancel(null);
        break;
      }
    }
  }
}
