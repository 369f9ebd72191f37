// Stands in for Compose runtime's SnapshotMutableState.
package unnamed;

public interface PolicyValue {
    /** The mutation policy: compared with Keys.POLICY_A, POLICY_B and POLICY_C. */
    Object policy();

    Object getValue();
}
