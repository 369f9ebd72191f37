// Stands in for Compose runtime's change-list Operation (declarations only).
package unnamed;

public abstract class StepBase {
    public StepBase(int first, int second, int third) {
    }

    public abstract void execute(StepInput args, Options options, TableWriter out, Scope scope, Tracker tracker);
}
