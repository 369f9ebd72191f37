// Stands in for a Compose layout offset bound.
package unnamed;

public class OffsetBound {
}
