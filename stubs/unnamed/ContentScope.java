// Stands in for Compose foundation's RowScope (a button's content scope).
package unnamed;

public final class ContentScope {
    public static final ContentScope INSTANCE = new ContentScope();

    private ContentScope() {
    }
}
