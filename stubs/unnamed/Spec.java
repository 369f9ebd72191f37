// Stands in for a library type an abstract factory method returns (declaration only).
package unnamed;

public interface Spec {
}
