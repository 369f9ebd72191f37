// Stands in for Compose UI's component callbacks registration on its view (declarations only).
package unnamed;

public abstract class CallbacksRegistration {
    /** The AppComponentCallbacks to register. */
    public Object callbacks;
    /** True while they are registered. */
    public boolean registered;
}
