package unnamed;

/** A refused ask and the reason given to the asking app. */
public final class AskError extends AskOutcome {
    public final String message;

    public AskError(String message) {
        this.message = message;
    }
}
