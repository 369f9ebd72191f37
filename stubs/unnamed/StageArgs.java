// Stands in for the arguments of a Compose runtime change-list operation (declaration only).
package unnamed;

public interface StageArgs {
}
