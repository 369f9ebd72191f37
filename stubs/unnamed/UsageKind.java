// Stands in for Compose UI's LayoutNode.UsageByParent.
package unnamed;

public enum UsageKind {
    NotUsed
}
