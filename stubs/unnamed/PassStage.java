// Stands in for Compose UI's LayoutNode.LayoutState.
package unnamed;

public enum PassStage {
    LookaheadMeasuring
}
