// Stands in for a Compose layout size bound.
package unnamed;

public class SizeBound {
}
