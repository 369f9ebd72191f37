// Stands in for Compose UI's alignment line check (declaration only).
package unnamed;

public final class AlignmentChecks {
    private AlignmentChecks() {
    }

    /** Checks a line's position. Declaration only: not stood in. */
    public static void check(int position, AlignmentKey line) {
        throw new UnsupportedOperationException("check");
    }
}
