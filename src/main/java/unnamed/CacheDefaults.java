package unnamed;

public abstract class CacheDefaults {

    /**
     * One shared instance, created when this class is first loaded.
     */
    public static final DispatcherImpl defaultCache = new DispatcherImpl(new SettingsBuilder(5));
}
