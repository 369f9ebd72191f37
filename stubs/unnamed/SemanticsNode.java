// Stands in for Compose UI's SemanticsNode.
package unnamed;

public final class SemanticsNode {
    public SemanticsConfig config;
}
