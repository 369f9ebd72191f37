// Stands in for Compose runtime's SnapshotKt globals (declarations only).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class JobRegistry {
    private JobRegistry() {
    }

    public static final SharedLock lock = new SharedLock();
    /** The apply observers; replaced, never changed in place. */
    public static List observers = new ArrayList();
    /** The global snapshot. */
    public static ContextBase global;

    /** The two observers as one; keepParent keeps parent. Declaration only: not stood in. */
    public static Function1 merge(Function1 observer, Function1 parent, boolean keepParent) {
        throw new UnsupportedOperationException("merge");
    }

    /** snapshot with readObserver added. Declaration only: not stood in. */
    public static ContextBase wrap(ContextBase snapshot, Function1 readObserver, boolean ownsSnapshot) {
        throw new UnsupportedOperationException("wrap");
    }
}
