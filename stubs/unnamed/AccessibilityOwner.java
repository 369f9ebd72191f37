// Stands in for Compose UI's accessibility delegate of the owner view (declarations only).
package unnamed;

public abstract class AccessibilityOwner {
    public OwnerView view;
    public AccessibilityOrSnapshotHandler snapshotCallback;
}
