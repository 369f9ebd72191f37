// Stands in for Compose UI's TraversableNode.Companion.TraverseDescendantsAction.
package unnamed;

public enum TraversalDecision {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
