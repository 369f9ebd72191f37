// Stands in for the base a library's transform holder extends (declaration only).
package unnamed;

public abstract class TransformBase {
}
