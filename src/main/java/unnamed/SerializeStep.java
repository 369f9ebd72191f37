/*
 * Pipeline step that writes one MessageType value, looked up by a Key from the step input, inside
 * a begin/end pair on the TableWriter.
 */
package unnamed;

public final class SerializeStep extends StepBase {
    public static final SerializeStep INSTANCE = new SerializeStep(0, 2, 1);

    public SerializeStep(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(StepInput args, Options options, TableWriter out, Scope scope, Tracker tracker) {
        MessageType messageType = (MessageType) args.get(1);
        Key key = (Key) args.get(0);
        out.begin();
        // Argument 1 is the message type and argument 0 the key used to look up the written value.
        out.write(messageType, messageType.valueFor(key));
        out.end();
    }
}
