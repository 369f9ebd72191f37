// Stands in for Kotlin's packing helpers (the class packIntHigh touches).
package unnamed;

public final class PackedInts {
    public static int base;

    private PackedInts() {
    }
}
