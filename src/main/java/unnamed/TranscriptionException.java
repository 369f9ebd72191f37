package unnamed;

/** A transcription that cannot run or failed; its message is shown to the user. */
public final class TranscriptionException extends Exception {
    public TranscriptionException(String message) {
        super(message);
    }
}
