/*
 * Pairs a value array with a handler array of the same length, both created empty.
 */
package unnamed;

public final class SlotTable {

    public final Object[] values;
    public final SlotHandler[] handlers;

    public SlotTable(int size, TaskContext callback) {
        values = new Object[size];
        handlers = new SlotHandler[size];
    }
}
