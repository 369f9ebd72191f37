// Stands in for Material 3's Typography (the styles the screen uses).
package unnamed;

public final class TextStyles {
    public final FontStyleSpec title = new FontStyleSpec(22.0f, null);
    public final FontStyleSpec body = new FontStyleSpec(14.0f, null);
}
