package unnamed;

/** What became of an ALIGN ask: an AskReady or an AskError. */
public abstract class AskOutcome {
}
