/*
 * Emits the converter screen's sections through a ComposerHolder. Each section wraps its output in
 * startGroup/endGroup calls, and the branches that show something conditionally get their own
 * inner group. Text goes out through line and heading, which call ActionLogger.text.
 * preferenceField reuses the emitted EditText: a FieldWatcher kept in the view's tag forwards the
 * user's edits to the latest callback, but the screen's own setText is not reported back.
 * progress, status and results each read a single JobStatus snapshot passed in by the caller.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/** The converter screen's sections. */
public final class ConverterSections {
    private ConverterSections() {
    }

    /**
     * line and heading differ only in the font weight and the last mask argument passed to
     * ActionLogger.text.
     */
    private static void line(String text, ComposerHolder composer) {
        ActionLogger.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0x1fffe);
    }

    private static void heading(String text, ComposerHolder composer) {
        ActionLogger.text(text, null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0x1ffee);
    }

    /** Shown while nothing is picked and no app asked. */
    public static void emptyHint(ComposerHolder composer, int changed) {
        composer.startGroup(-1040370180);
        line("Pick an audiobook and its book, then start.", composer);
        composer.endGroup(false);
    }

    /** The asking app's card: who asked, what it asked for or why it was refused, and the button back. */
    public static void selectionCard(String title, AskOutcome selection, String language, String audiobookName, String ebookName, boolean enabled, Function1 onSelect, ComposerHolder composer, int changed) {
        // A refused ask shows only its message. Any other outcome is read as AskReady, and the
        // picked names and language take precedence over the asked values; for example, a null
        // audiobookName shows ready.audio's Uri text.
        composer.startGroup(1730165114);
        heading("Asked by " + title, composer);
        if (selection instanceof AskError) {
            composer.startGroup(1730166002);
            line(((AskError) selection).message, composer);
            composer.endGroup(false);
        } else {
            composer.startGroup(1730166650);
            AskReady ready = (AskReady) selection;
            line("Audiobook: " + (audiobookName != null ? audiobookName : ready.audio), composer);
            line("Book: " + (ebookName != null ? ebookName : ready.book), composer);
            line("Language: " + (language != null ? language : ready.language), composer);
            composer.endGroup(false);
        }
        // The back button is emitted after either branch, so a refused ask still offers the way
        // back.
        CoroutineUtils.outlinedButton(onSelect, MiscUtilKt.HORIZONTAL_ELEMENT, enabled, null, null, null, null, ProfileInstallUtils.backLabel, composer, 0, 0x1f8);
        composer.endGroup(false);
    }

    /** A file to pick: its label, the picked file's name, and the button that opens the picker. */
    public static void filePicker(String label, String name, boolean enabled, Function1 onPick, ComposerHolder composer, int changed) {
        composer.startGroup(-1786436513);
        heading(label, composer);
        // A null name shows "None picked".
        line(name != null ? name : "None picked", composer);
        CoroutineUtils.outlinedButton(onPick, MiscUtilKt.HORIZONTAL_ELEMENT, enabled, null, null, null, null, ProfileInstallUtils.chooseLabel, composer, 0, 0x1f8);
        composer.endGroup(false);
    }

    /** The language field: an EditText showing text that hands each edit to onChange. */
    public static void preferenceField(String text, boolean enabled, Function1 onChange, ComposerHolder composer, int changed) {
        composer.startGroup(-230218421);
        heading("Language", composer);
        composer.startGroup(-230217117);
        EditText field = (EditText) composer.emitNode(NodeFactory.TEXT_FIELD);
        String value = text != null ? text : "";
        // The tag holds the field's watcher. Only when it is null are the watcher, the "auto" hint
        // and the listener set up, so repeated calls never add a second listener.
        FieldWatcher watcher = (FieldWatcher) field.getTag();
        if (watcher == null) {
            watcher = new FieldWatcher();
            field.setTag(watcher);
            field.setHint("auto");
            field.addTextChangedListener(watcher);
        }
        // The callback is replaced on every call, so edits always reach the onChange passed most
        // recently.
        watcher.onChange = onChange;
        // The text is only set when it differs, which keeps the cursor where the user left it. For
        // example, with "ja" both shown and passed, nothing is set; a null text gives "" and
        // clears the field. The updating flag keeps this setText from being handed back to
        // onChange.
        if (!TextUtils.equals(field.getText(), value)) {
            watcher.updating = true;
            field.setText(value);
            field.setSelection(value.length());
            watcher.updating = false;
        }
        field.setEnabled(enabled);
        NodeSetters.applyModifier(field, MiscUtilKt.HORIZONTAL_ELEMENT);
        composer.endGroup(true);
        composer.endGroup(false);
        composer.endGroup(false);
    }

    /** Hands the field's edits (not the screen's own updates) to the current callback. */
    private static final class FieldWatcher implements TextWatcher {
        /**
         * Null until the first preferenceField call assigns it; afterTextChanged checks for that.
         */
        Function1 onChange;
        boolean updating;

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Only changes made while updating is false are passed on, which covers the user's
            // typing.
            if (!updating && onChange != null) {
                onChange.invoke(text.toString());
            }
        }
    }

    /** A running job: the bar, its text, and the time left and speed once known. */
    public static void progress(JobStatus status, ComposerHolder composer, int changed) {
        composer.startGroup(1212449117);
        composer.startGroup(1212449999);
        ProgressBar bar = (ProgressBar) composer.emitNode(NodeFactory.PROGRESS_BAR);
        // A maximum of 1000 gives tenths of a percent: a fraction of 0.4567 becomes round(456.7) =
        // 457. ProgressBar clamps any value outside 0 to 1000.
        bar.setMax(1000);
        bar.setProgress(Math.round(status.fraction * 1000.0f));
        NodeSetters.applyModifier(bar, MiscUtilKt.HORIZONTAL_ELEMENT);
        composer.endGroup(true);
        composer.endGroup(false);
        line(status.text, composer);
        // The time left and the speed lines appear only once their values are non-null.
        if (status.remainingSeconds != null) {
            composer.startGroup(1212451200);
            line("Time left: " + SubtitleTranscriber.formatDuration(status.remainingSeconds.longValue()), composer);
            composer.endGroup(false);
        }
        if (status.rate != null) {
            composer.startGroup(1212452301);
            // Locale.ROOT keeps a dot as the decimal sign; a rate of 2.36 shows "Speed: 2.4× real
            // time".
            line(String.format(Locale.ROOT, "Speed: %.1f\u00d7 real time", status.rate.doubleValue()), composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /** The job's last word when none runs: its status text, if any. */
    public static void status(JobStatus status, ComposerHolder composer, int changed) {
        composer.startGroup(-1507353347);
        // A null or empty text emits nothing but the outer group.
        if (status.text != null && status.text.length() > 0) {
            composer.startGroup(-1507352001);
            line(status.text, composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /**
     * A finished job: the .srt's name, its cue count, the matched share, the parts left out, the
     * actions on it (save, share, video + subtitles) and content.
     */
    public static void results(JobStatus status, ThemeMode themeMode, ContentLambda content, Function1 onSave, Function1 onShare, Function1 onPair, ComposerHolder composer, int changed) {
        composer.startGroup(-2044719010);
        // For any state other than DONE, only the empty outer group is emitted.
        if (status.state == JobState.DONE) {
            composer.startGroup(-2044718120);
            heading("Result", composer);
            // A DONE status with no file shows "File: " followed by nothing.
            line("File: " + (status.file != null ? status.file.getName() : ""), composer);
            line("Cues: " + status.cueCount, composer);
            if (status.ratio != null) {
                composer.startGroup(-2044716500);
                // A ratio of 0.873 gives 87.3, which %.0f rounds to "Matched: 87 %"; %% is a
                // literal percent sign.
                line(String.format(Locale.ROOT, "Matched: %.0f %%", status.ratio.doubleValue() * 100.0d), composer);
                composer.endGroup(false);
            }
            // The plural is chosen by count: 1 shows "1 part", while 0 or 2 show "parts".
            line("Left out: " + status.droppedTexts + (status.droppedTexts == 1 ? " part" : " parts"), composer);
            // All three actions are enabled whenever the result is shown; only Save .srt is a
            // filled button.
            CoroutineUtils.filledButton(onSave, MiscUtilKt.HORIZONTAL_ELEMENT, true, null, null, null, null, null, ProfileInstallUtils.saveSrtLabel, composer, 0, 0x1fc);
            CoroutineUtils.outlinedButton(onShare, MiscUtilKt.HORIZONTAL_ELEMENT, true, null, null, null, null, ProfileInstallUtils.shareLabel, composer, 0, 0x1fc);
            CoroutineUtils.outlinedButton(onPair, MiscUtilKt.HORIZONTAL_ELEMENT, true, null, null, null, null, ProfileInstallUtils.saveVideoLabel, composer, 0, 0x1fc);
            // The caller's content is emitted after the buttons, inside the same DONE group.
            content.invoke(composer, Integer.valueOf(0));
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /** The foot of the screen: what does the listening. */
    public static void footer(ComposerHolder composer, int changed) {
        composer.startGroup(-1915210871);
        line("Speech recognition: whisper.cpp with the Whisper tiny model, on this device.", composer);
        composer.endGroup(false);
    }
}
