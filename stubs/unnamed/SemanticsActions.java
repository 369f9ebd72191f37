// Stands in for Compose UI's SemanticsActions.
package unnamed;

public final class SemanticsActions {
    /** Key of the action that shows a translated text in place of the node's text. Declaration only: not stood in. */
    public static Object setTextSubstitution;

    private SemanticsActions() {
    }
}
