// Stands in for Compose UI text's TextRange companion (declaration only).
package unnamed;

public final class Constants {
    private Constants() {
    }

    public static int DEFAULT;
}
