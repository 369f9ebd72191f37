// Stands in for Compose material3's ColorSchemeKeyTokens.
package unnamed;

public enum ColorRole {
    OnPrimary,
    OnSurface,
    OnSurfaceVariant,
    Primary
}
