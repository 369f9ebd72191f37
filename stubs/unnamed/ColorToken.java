// Stands in for Compose material3's ColorSchemeKeyTokens.
package unnamed;

public enum ColorToken {
    SurfaceContainer
}
