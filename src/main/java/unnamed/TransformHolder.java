/*
 * Final subclass of TransformBase that declares no members of its own.
 */
package unnamed;

public final class TransformHolder extends TransformBase {
}
