// Stands in for Compose runtime's ComposableLambdaImpl.
package unnamed;

import java.util.ArrayList;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable block behind a stable object: invoking it opens a group keyed hashKey and calls the block. */
public final class ComposableLambda implements ContentLambda, Function3 {
    public final int hashKey;
    public final boolean tracked;
    /** The block; replaced in place when a new one is remembered. */
    public Function key;
    public EffectEntry entry;
    public ArrayList entries;

    public ComposableLambda(int hashKey, boolean tracked, Function block) {
        this.hashKey = hashKey;
        this.tracked = tracked;
        this.key = block;
    }

    /** Calls a (composer, changed) block. */
    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerHolder holder = (ComposerHolder) composer;
        holder.startGroup(hashKey);
        Object result = ((Function2) key).invoke(composer, changed);
        holder.endGroup(false);
        return result;
    }

    /** Calls a (scope, composer, changed) block. */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerHolder holder = (ComposerHolder) composer;
        holder.startGroup(hashKey);
        Object result = ((Function3) key).invoke(scope, composer, changed);
        holder.endGroup(false);
        return result;
    }
}
