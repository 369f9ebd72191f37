// Stands in for AndroidX Activity Compose's ActivityResultLauncherHolder.
package unnamed;

/** Where a remembered launcher finds its registration once the register effect has run. */
public final class LauncherHolder {
    public ResultRegistry registry;
    public String key;

    public void launch(Object input) {
        if (registry == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        registry.launch(key, input);
    }
}
