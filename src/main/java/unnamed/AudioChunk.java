package unnamed;

/** A stretch of decoded audio: 16 kHz mono samples and where they start, in seconds. */
public final class AudioChunk {
    public final float[] samples;
    public final double startSeconds;

    public AudioChunk(float[] samples, double startSeconds) {
        this.samples = samples;
        this.startSeconds = startSeconds;
    }
}
