// Stands in for Compose UI's ComposeView (and its Recomposer): composes its content into plain views.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;

/**
 * setContent composes at once; a state read during composition that later changes schedules one
 * recomposition on the main looper, which runs the content again over the same views and slots.
 */
public class ComposeView extends FrameLayout {
    private static final ThreadLocal<ComposeView> COMPOSING = new ThreadLocal<>();

    private final ComposerHolder composer = new ComposerHolder(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean scheduled = new AtomicBoolean();
    private final HashSet<MutableStateValue> observed = new HashSet<>();
    private Object parentContext;
    private Function2 content;

    public ComposeView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
        recompose();
    }

    public ComposerHolder getComposer() {
        return composer;
    }

    /** Composes the content now (on the main thread). */
    public void recompose() {
        if (COMPOSING.get() != null) {
            scheduleRecomposition();
            return;
        }
        scheduled.set(false);
        for (MutableStateValue state : observed) {
            state.removeReader(this);
        }
        observed.clear();
        if (content == null) {
            return;
        }
        COMPOSING.set(this);
        try {
            composer.compose(content);
        } finally {
            COMPOSING.remove();
        }
    }

    /**
     * As Compose measures a filling child under a bounded constraint: where a child fills this
     * view's width or height and the bound is at most, the bound is taken exactly.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean fillWidth = false;
        boolean fillHeight = false;
        for (int index = 0; index < getChildCount(); index++) {
            ViewGroup.LayoutParams params = getChildAt(index).getLayoutParams();
            fillWidth |= params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT;
            fillHeight |= params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT;
        }
        super.onMeasure(exactWhenFilled(widthMeasureSpec, fillWidth), exactWhenFilled(heightMeasureSpec, fillHeight));
    }

    private static int exactWhenFilled(int measureSpec, boolean filled) {
        if (filled && MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
            return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.EXACTLY);
        }
        return measureSpec;
    }

    /** Posts one recomposition to the main looper, unless one is already waiting. */
    public void scheduleRecomposition() {
        if (scheduled.compareAndSet(false, true)) {
            mainHandler.post(() -> {
                if (scheduled.get()) {
                    recompose();
                }
            });
        }
    }

    /** Notes that the composition running on this thread read state. */
    static void recordRead(MutableStateValue state) {
        ComposeView composing = COMPOSING.get();
        if (composing != null && composing.observed.add(state)) {
            state.addReader(composing);
        }
    }
}
