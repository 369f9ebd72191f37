package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.Collections;

import space.rallenex.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity's root content: the converter screen for the asking app named label. The
 * activity's holders and the job's progress are followed as states; the pickers, the .srt's
 * save and the result folder are launchers registered with the activity.
 */
public final class LabelSource implements Function2 {
    private static final ResultContract OPEN_DOCUMENT = new ResultContract(0, null);
    private static final ResultContract OPEN_FOLDER = new ResultContract(1, null);
    private static final ResultContract CREATE_SRT = new ResultContract(2, "application/x-subrip");

    public final MainActivity activity;
    public final String label;

    public LabelSource(MainActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ComposerHolder composer = (ComposerHolder) composerObject;
        MainActivity activity = this.activity;
        EmptyMarker empty = ComposerConstants.EMPTY;
        MutableStateValue resultState = stateOf(activity.resultState, composer);
        AskOutcome selection = (AskOutcome) resultState.getValue();
        boolean ready = ((Boolean) stateOf(activity.readyState, composer).getValue()).booleanValue();
        MutableStateValue progressState = stateOf(SubtitleTranscriber.progressState, composer);
        String busy = (String) stateOf(activity.busyError, composer).getValue();
        // The ask's job, once DONE, hands its .srt back to the asking app and enables the card's button.
        if (composer.rememberedValue() == empty) {
            Runnable handBack = () -> handBack(activity);
            SubtitleTranscriber.progressState.addObserver(handBack);
            composer.updateRememberedValue(handBack);
            handBack.run();
        }
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        Object languageState = composer.rememberedValue();
        if (languageState == empty) {
            languageState = new MutableStateValue(preferences.getString("language", "auto"));
            composer.updateRememberedValue(languageState);
        }
        // An accepted ask fills both pickers with its files; a new ask fills them again. The picks
        // are saveable, so a recreated activity shows them again.
        AskReady ask = selection instanceof AskReady ? (AskReady) selection : null;
        Object audioState = ComposeState.rememberSaveable(new Object[]{selection}, null, argument -> new MutableStateValue(ask != null ? Uri.parse(ask.audio) : null), composer, 0, 0);
        Object bookState = ComposeState.rememberSaveable(new Object[]{selection}, null, argument -> new MutableStateValue(ask != null ? Uri.parse(ask.book) : null), composer, 0, 0);
        Object themeState = composer.rememberedValue();
        if (themeState == empty) {
            themeState = new MutableStateValue(ThemeMode.LIGHT);
            composer.updateRememberedValue(themeState);
        }
        Object sessionState = composer.rememberedValue();
        if (sessionState == empty) {
            sessionState = new MutableStateValue(null);
            composer.updateRememberedValue(sessionState);
        }
        ManagedLauncher audioPicker = MiscUtilKt.rememberLauncher(OPEN_DOCUMENT, new JobAction(0, (MutableStateValue) audioState, activity), composer);
        ManagedLauncher bookPicker = MiscUtilKt.rememberLauncher(OPEN_DOCUMENT, new JobAction(0, (MutableStateValue) bookState, activity), composer);
        ManagedLauncher saveLauncher = MiscUtilKt.rememberLauncher(CREATE_SRT, new JobAction(1, progressState, activity), composer);
        ManagedLauncher folderPicker = MiscUtilKt.rememberLauncher(OPEN_FOLDER, new JobAction(2, (MutableStateValue) audioState, activity), composer);
        // While a job runs, the card shows a new ask's busy refusal; the old ask stays.
        boolean busyShown = busy != null && ((JobStatus) progressState.getValue()).isRunning();
        new ConverterScreenContent(busyShown ? new AskError(busy) : selection, this.label, ask != null ? ask.language : null, ready, new JobAction(5, null, activity), ask,
                audioPicker, bookPicker, (MutableStateValue) languageState, preferences, activity, progressState, saveLauncher, folderPicker,
                (MutableStateValue) audioState, (MutableStateValue) bookState, (MutableStateValue) themeState, Collections.emptyList(),
                (MutableStateValue) sessionState, resultState, 0).invoke(composer, Integer.valueOf(0));
        return Unit.INSTANCE;
    }

    /**
     * When the ask's job is DONE: RESULT_OK with the .srt as a content Uri the caller may read. An
     * activity already destroyed (recreated) hands nothing back.
     */
    private static void handBack(MainActivity activity) {
        JobStatus status = (JobStatus) SubtitleTranscriber.progressState.getValue();
        if (status.state == JobState.DONE && status.file != null && activity.askStarted && activity.resultState.getValue() instanceof AskReady
                && !activity.isDestroyed()) {
            Uri uri = FileProvider.getUriForFile(activity, "space.rallenex.app.files", status.file);
            activity.setResult(Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            activity.readyState.setValue(Boolean.TRUE);
        }
    }

    /** A remembered state that follows holder: every change of holder is set on it. */
    private static MutableStateValue stateOf(final NullableHolder holder, ComposerHolder composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            final MutableStateValue state;
            // Read and followed under the holder's lock, so no change falls between the two; the
            // observer sets the holder's latest value under it too, so a late run on another
            // writer's thread cannot set an older value over a newer one.
            synchronized (holder) {
                state = new MutableStateValue(holder.getValue());
                holder.addObserver(() -> {
                    synchronized (holder) {
                        state.setValue(holder.getValue());
                    }
                });
            }
            remembered = state;
            composer.updateRememberedValue(remembered);
        }
        return (MutableStateValue) remembered;
    }
}
