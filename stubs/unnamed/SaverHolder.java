// Stands in for a Compose saveable part (the default saver).
package unnamed;

public final class SaverHolder {
    public SaverHolder() {
    }
}
