/*
 * Holds one shared SettingsHolder, built once when the class loads from a SettingsBuilder given
 * 25.
 */
package unnamed;

public abstract class Defaults {
    public static final SettingsHolder settings;

    static {
        SettingsBuilder builder = new SettingsBuilder(25);

        settings = new SettingsHolder(builder);
    }
}
