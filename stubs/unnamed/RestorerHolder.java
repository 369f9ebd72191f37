// Stands in for a Compose saveable part (the default restorer).
package unnamed;

public final class RestorerHolder {
    public RestorerHolder() {
    }
}
