package unnamed;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import space.rallenex.app.whisper.WhisperLib;

/** One loaded speech model (a native handle); close frees it. */
public final class WhisperContext implements Closeable {
    /** Set once System.loadLibrary("rallenex_whisper") has run in this process. */
    public static boolean libraryLoaded;

    public long handle;

    /**
     * Transcribes one chunk of 16 kHz mono samples that starts chunkStartSeconds into the audio.
     * The segments carry absolute times in seconds (the native side counts hundredths of a second
     * from the chunk's start). A run that ends early because of a stop throws TranscriptionStopped.
     */
    public final ArrayList transcribe(float[] samples, String language, double chunkStartSeconds) throws TranscriptionException, TranscriptionStopped {
        WhisperLib lib = WhisperLib.INSTANCE;
        int code = lib.transcribe(handle, samples, samples.length, language);
        if (code != 0) {
            if (SubtitleTranscriber.cancelRequested) {
                throw new TranscriptionStopped();
            }
            throw new TranscriptionException("Transcription failed (code " + code + ").");
        }
        int count = lib.segmentCount(handle);
        ArrayList segments = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            double start = chunkStartSeconds + lib.segmentStart(handle, i) / 100.0d;
            double end = chunkStartSeconds + lib.segmentEnd(handle, i) / 100.0d;
            String text = new String(lib.segmentText(handle, i), StandardCharsets.UTF_8).trim();
            segments.add(new RawSegment(text, start, end));
        }
        return segments;
    }

    @Override
    public final void close() {
        if (handle != 0) {
            WhisperLib.INSTANCE.freeContext(handle);
            handle = 0;
        }
    }
}
