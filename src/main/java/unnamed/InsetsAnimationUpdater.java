/*
 * Drives a window insets animation from a ValueAnimator. On each tick it stores the fraction in
 * the shared animation state and builds WindowInsets blended between the start and end insets for
 * the types in typeMask. It then dispatches progress to the view together with this single
 * animation. The insets builder subclass is chosen by API level and seeded with the start insets,
 * so types outside the mask keep their start values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import androidx.core.graphics.Insets;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animationState;
    public final WindowInsets startInsets;
    public final WindowInsets endInsets;
    /**
     * A bitmask of the inset types that are animated; each type is one bit.
     */
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimation animationState, WindowInsets startInsets, WindowInsets endInsets, int typeMask, View view) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The raw fraction goes into the state, and f is the interpolated fraction the state
        // computes from it.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        InsetsAnimation ia = this.animationState;
        InsetsAnimationState state = ia.state;
        state.setFraction(animatedFraction);
        float f = state.getInterpolatedFraction();
        InsetsBuilderBase insets;
        if(Build.VERSION.SDK_INT >= 34) {
            insets = new InsetsBuilder34(this.startInsets);
        }
        else if(Build.VERSION.SDK_INT >= 30) {
            insets = new InsetsBuilder30(this.startInsets);
        }
        else if(Build.VERSION.SDK_INT >= 29) {
            insets = new InsetsBuilder29(this.startInsets);
        }
        else {
            insets = new InsetsBuilder(this.startInsets);
        }

        // Moves each animated inset type from its start value toward its end value.
        int type = 1;
        // The loop visits the single-bit types 1, 2, 4 and so on up to 512, ten types in all, by
        // doubling type each pass.
        while(type <= 512) {
            boolean z = true;
            // Types outside the mask are copied unchanged from the start insets.
            if((type & this.typeMask) == 0) {
                insets.setInsets(type, this.startInsets.impl.getInsets(type));
            }
            else {
                Insets startVal = this.startInsets.impl.getInsets(type);
                Insets endVal = this.endInsets.impl.getInsets(type);
                int diffLeft = startVal.left - endVal.left;
                int diffTop = startVal.top - endVal.top;
                int diffRight = startVal.right - endVal.right;
                int diffBottom = startVal.bottom - endVal.bottom;
                // Each move is diff times (1 - f) plus 0.5, cast to int, which truncates toward
                // zero. For example, start bottom 0, end bottom 100 and f 0.25 give (int)(-74.5) =
                // -74, so the side becomes 0 + 74 = 74. With f 0 the value is the end inset, and
                // with f 1 it is the start inset.
                int moveLeft = (int)(diffLeft * (1.0f - f) + 0.5);
                int moveTop = (int)(diffTop * (1.0f - f) + 0.5);
                int moveRight = (int)(diffRight * (1.0f - f) + 0.5);
                int moveBottom = (int)(diffBottom * (1.0f - f) + 0.5);
                // Each side is clamped at zero, so no animated side goes negative.
                int boundedLeft = Math.max(0, startVal.left - moveLeft);
                int boundedTop = Math.max(0, startVal.top - moveTop);
                int boundedRight = Math.max(0, startVal.right - moveRight);
                int boundedBottom = Math.max(0, startVal.bottom - moveBottom);
                // When all four bounded sides equal their moves, the start Insets object itself is
                // used. For example, start insets of 0 with moves of 0 reuse startVal.
                if(boundedLeft == moveLeft && boundedTop == moveTop && boundedRight == moveRight && boundedBottom == moveBottom) {
                    z = false;
                }

                insets.setInsets(type, z ? Insets.of(boundedLeft, boundedTop, boundedRight, boundedBottom) : startVal);
            }

            type <<= 1;
        }

        // The blended insets are built once per tick and dispatched with a one-element list that
        // holds this animation.
        WindowInsets built = insets.build();
        List list = Collections.singletonList(ia);
        InsetsUtils.dispatchProgress(this.view, built, list);
    }
}
