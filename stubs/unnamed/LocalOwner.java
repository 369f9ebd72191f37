// Stands in for a composition local's value type (declaration only).
package unnamed;

public interface LocalOwner {
}
