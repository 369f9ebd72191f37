// Stands in for Compose UI's autofill manager of the owner view (declarations only).
package unnamed;

public abstract class AutofillOwner {
    public AutofillManagerHolder managerHolder;
    public OwnerView view;
}
