package unnamed;

/** Thrown when the user stopped the job; the session keeps what was transcribed. */
public final class TranscriptionStopped extends Exception {
    public TranscriptionStopped() {
    }
}
