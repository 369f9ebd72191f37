// Stands in for a library's abstract node base that ActionBase extends (declaration only).
package unnamed;

public abstract class ActionNode {
}
