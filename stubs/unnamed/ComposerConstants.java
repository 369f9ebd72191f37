// Stands in for Compose runtime's Composer companion.
package unnamed;

public final class ComposerConstants {
    /** What rememberedValue returns when nothing is remembered in the slot. */
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private ComposerConstants() {
    }
}
