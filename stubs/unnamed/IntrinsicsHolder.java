// Stands in for Compose UI's IntrinsicsPolicy (declarations only).
package unnamed;

public abstract class IntrinsicsHolder {
    /** The layout node whose intrinsics are asked. */
    public Object owner;

    /** The node's current measure policy. */
    public abstract IntrinsicPolicy policy();
}
