/*
 * Shared constants: an empty Object array and a ZeroRunnerImpl built with 0.
 */
package unnamed;

public abstract class CommonDefaults {
   public static final Object[] emptyArray = new Object[0];
   public static final ZeroRunnerImpl zeroRunner = new ZeroRunnerImpl(0);
}
