// Stands in for a value a Compose runtime change-list operation reads and writes (declarations only).
package unnamed;

public interface MessageType {
    Object valueFor(Key key);
}
