// Stands in for Compose runtime's SlotWriter as a change-list operation uses it (declarations only).
package unnamed;

public interface TableWriter {
    void begin();

    void write(MessageType type, Object value);

    void end();
}
