// Stands in for Compose UI's AlignmentLine.
package unnamed;

public abstract class LayoutLine {
}
