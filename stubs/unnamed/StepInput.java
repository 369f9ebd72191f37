// Stands in for the arguments of a Compose runtime change-list operation (declarations only).
package unnamed;

public interface StepInput {
    Object get(int index);
}
