/*
 * Abstract subclass of ActionNode that declares no members of its own.
 */
package unnamed;

public abstract class ActionBase extends ActionNode {
}
