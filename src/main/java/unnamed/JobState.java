package unnamed;

/** Where the alignment job stands. */
public enum JobState {
    IDLE,
    PREPARING,
    TRANSCRIBING,
    WRITING,
    DONE,
    CANCELLED,
    FAILED
}
