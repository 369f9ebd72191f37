// Stands in for AndroidX Activity Compose's ManagedActivityResultLauncher.
package unnamed;

public final class ManagedLauncher {
    public final LauncherHolder holder;

    public ManagedLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    /** Starts the registered contract's intent with input. */
    public void launch(Object input) {
        holder.launch(input);
    }
}
