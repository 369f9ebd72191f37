package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Collections;

import space.rallenex.app.MainActivity;

/**
 * The activity's root content: the converter screen for the asking app named label. The
 * activity's holders and the job's progress are followed as states; the pickers, the .srt's
 * save and the result folder are launchers registered with the activity.
 */
public final class LabelSource implements JobKey {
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
        AskOutcome selection = (AskOutcome) stateOf(activity.resultState, composer).getValue();
        boolean ready = ((Boolean) stateOf(activity.readyState, composer).getValue()).booleanValue();
        MutableStateValue progressState = stateOf(SubtitleTranscriber.progressState, composer);
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        Object languageState = composer.rememberedValue();
        if (languageState == empty) {
            languageState = new MutableStateValue(preferences.getString("language", "auto"));
            composer.updateRememberedValue(languageState);
        }
        // An accepted ask fills both pickers with its files; a new ask fills them again.
        AskReady ask = selection instanceof AskReady ? (AskReady) selection : null;
        boolean askChanged = composer.changed(selection);
        Object audioState = composer.rememberedValue();
        if (askChanged || audioState == empty) {
            audioState = new MutableStateValue(ask != null ? Uri.parse(ask.audio) : null);
            composer.updateRememberedValue(audioState);
        }
        Object bookState = composer.rememberedValue();
        if (askChanged || bookState == empty) {
            bookState = new MutableStateValue(ask != null ? Uri.parse(ask.book) : null);
            composer.updateRememberedValue(bookState);
        }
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
        Object resultState = composer.rememberedValue();
        if (resultState == empty) {
            resultState = new MutableStateValue(null);
            composer.updateRememberedValue(resultState);
        }
        ManagedLauncher audioPicker = MiscUtilKt.rememberLauncher(OPEN_DOCUMENT, new JobAction(0, (MutableStateValue) audioState, activity), composer);
        ManagedLauncher bookPicker = MiscUtilKt.rememberLauncher(OPEN_DOCUMENT, new JobAction(0, (MutableStateValue) bookState, activity), composer);
        ManagedLauncher saveLauncher = MiscUtilKt.rememberLauncher(CREATE_SRT, new JobAction(1, progressState, activity), composer);
        ManagedLauncher folderPicker = MiscUtilKt.rememberLauncher(OPEN_FOLDER, new JobAction(2, (MutableStateValue) audioState, activity), composer);
        new ConverterScreenContent(selection, this.label, ask != null ? ask.language : null, ready, new JobAction(5, null, activity), ask,
                audioPicker, bookPicker, (MutableStateValue) languageState, preferences, activity, progressState, saveLauncher, folderPicker,
                (MutableStateValue) audioState, (MutableStateValue) bookState, (MutableStateValue) themeState, Collections.emptyList(),
                (MutableStateValue) sessionState, (MutableStateValue) resultState, 0).invoke(composer, Integer.valueOf(0));
        return Unit.INSTANCE;
    }

    /** A remembered state that follows holder: every change of holder is set on it. */
    private static MutableStateValue stateOf(final NullableHolder holder, ComposerHolder composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            final MutableStateValue state = new MutableStateValue(holder.getValue());
            holder.addObserver(() -> state.setValue(holder.getValue()));
            remembered = state;
            composer.updateRememberedValue(remembered);
        }
        return (MutableStateValue) remembered;
    }
}
