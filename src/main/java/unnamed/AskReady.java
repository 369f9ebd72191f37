package unnamed;

/** An accepted ask: the audio and book Uris as text, and the language code (or "auto"). */
public final class AskReady extends AskOutcome {
    public final String audio;
    public final String book;
    public final String language;

    public AskReady(String audio, String book, String language) {
        this.audio = audio;
        this.book = book;
        this.language = language;
    }
}
