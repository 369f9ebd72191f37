// Stands in for Compose runtime's Composition (its dispose).
package unnamed;

public interface Releasable {
    void dispose();
}
