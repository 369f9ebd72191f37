// Stands in for Kotlin's EmptySet and EmptyList objects.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Empties {
    public static final Set emptySet = Collections.emptySet();

    public static final List emptyList = Collections.emptyList();

    private Empties() {
    }
}
