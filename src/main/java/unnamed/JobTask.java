/*
 * Packs a context, audio and book Uris and a language into a Runnable, running on whichever thread
 * calls run. Kind 2 hands those fields to SubtitleTranscriber.transcribeToSubtitles. Any other
 * kind throws IllegalStateException naming that kind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Merged background tasks, told apart by kind. Kind 2 runs the alignment job. */
public final class JobTask implements Runnable {
    public final Context context;
    public final Uri audioUri;
    public final Uri bookUri;
    public final String language;
    public final int kind;

    public JobTask(Context context, Uri audioUri, Uri bookUri, String language, int kind) {
        this.context = context;
        this.audioUri = audioUri;
        this.bookUri = bookUri;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                SubtitleTranscriber.transcribeToSubtitles(context, audioUri, bookUri, language);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
