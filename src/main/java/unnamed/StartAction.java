package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Kind 0, the Start (or Continue) button: resets the progress and runs the job on the picked
 * audio and book in the language of the field ("auto" when the field is blank).
 */
public final class StartAction implements Function1 {
    public final Context context;
    public final Uri audioUri;
    public final Uri bookUri;
    public final StateValue language;
    public final int kind;

    public StartAction(Context context, Uri audioUri, Uri bookUri, StateValue language, int kind) {
        this.context = context;
        this.audioUri = audioUri;
        this.bookUri = bookUri;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        String text = (String) language.getValue();
        String languageCode = text == null ? "" : StringsKt.trim(text).toString();
        if (languageCode.length() == 0) {
            languageCode = "auto";
        }
        SubtitleTranscriber.resetProgress();
        new Thread(new JobTask(context.getApplicationContext(), audioUri, bookUri, languageCode, 2), "rallenex-job").start();
        return Unit.INSTANCE;
    }
}
