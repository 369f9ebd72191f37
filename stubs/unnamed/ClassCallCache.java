// Stands in for AndroidX Lifecycle's ClassesInfoCache (declarations only).
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ClassCallCache {
    public static ClassCallCache instance;

    /** Per observer class: whether it declares annotated handler methods. */
    public final HashMap flags = new HashMap();

    public abstract void recordMethods(Class observerClass, Method[] methods);
}
