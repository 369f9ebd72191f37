// Stands in for a library's stateless default object (MiscUtilKt's DEFAULT_HOLDER).
package unnamed;

public final class DefaultHolder {
}
