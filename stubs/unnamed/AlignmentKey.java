// Stands in for Compose UI's AlignmentLine (declarations only).
package unnamed;

public abstract class AlignmentKey {
}
