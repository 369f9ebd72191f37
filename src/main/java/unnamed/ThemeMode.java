package unnamed;

/** The screen's look; the screen is light. */
public enum ThemeMode {
    LIGHT
}
