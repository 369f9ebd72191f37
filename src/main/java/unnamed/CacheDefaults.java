/*
 * Holds one shared value that kotlin's lazy builds from a SettingsBuilder the first time it is
 * read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CacheDefaults {

    public static final Lazy defaultCache = LazyKt.lazy(new SettingsBuilder(5));
}
