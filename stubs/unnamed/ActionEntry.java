// Stands in for Compose UI's AccessibilityAction.
package unnamed;

public final class ActionEntry {
    /** The action's function; null when the action has none. */
    public Object action;
}
