// Stands in for a library's sentinel object (MiscUtilKt's SENTINEL).
package unnamed;

public final class SentinelValue {
}
