// Stands in for androidx.profileinstaller's DexProfileData (one dex file's profile).
package unnamed;

public final class DexProfile {
}
