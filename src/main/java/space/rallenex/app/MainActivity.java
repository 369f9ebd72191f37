/*
 * Handles an ALIGN ask from another app that carries an audio Uri, a book Uri and an optional
 * language. It either refuses the ask with a cancelled result whose ERROR extra holds the reason,
 * or starts a background job thread. The ask is tracked in askStarted and in the holders
 * resultState, readyState and busyError, while the state of the running job is read from the
 * global SubtitleTranscriber.progressState. onCreate restores saved state and then either replays
 * a saved refusal or handles the launch intent, and then shows compose content labelled with the
 * caller's app name. onNewIntent takes a new ask only when no job is running, and
 * onSaveInstanceState writes the keys that onCreate reads back.
 */
package space.rallenex.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ApiCompat;
import unnamed.AskError;
import unnamed.AskOutcome;
import unnamed.AskReady;
import unnamed.AskValidator;
import unnamed.ComponentActivityBase;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.CompatUtils;
import unnamed.JobState;
import unnamed.JobStatus;
import unnamed.JobTask;
import unnamed.LabelSource;
import unnamed.NullableHolder;
import unnamed.ResultFailure;
import unnamed.ProfileInstallUtils;
import unnamed.SubtitleTranscriber;
import unnamed.ViewLayoutDefaults;
import unnamed.ViewTreeLifecycleOwners;
import unnamed.ViewTreeSavedStateOwners;
import unnamed.NodeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MainActivity extends ComponentActivityBase {
    /**
     * Elapsed realtime, in milliseconds since boot, at which this activity last started a job
     * thread; it is set only in handleAskIntent.
     */
    public long startTime;
    /**
     * True once this activity has started a job for the current ask. It survives recreation
     * through "ask_started" and is cleared by onNewIntent.
     */
    public boolean askStarted;
    /**
     * Holds the AskReady or AskError from the last handled ask, or null before any ask was
     * handled.
     */
    public final NullableHolder resultState = ProfileInstallUtils.wrapNullableValue(null);
    /**
     * Holds the message shown when onNewIntent turns a new ask away because a job is running; it
     * is null otherwise.
     */
    public final NullableHolder busyError = ProfileInstallUtils.wrapNullableValue(null);
    /**
     * Holds a Boolean that is restored from "ask_started"'s sibling key "ask_ready", reset to
     * false for each new ask and saved again on save.
     */
    public final NullableHolder readyState = ProfileInstallUtils.wrapNullableValue(Boolean.FALSE);

    /**
     * Validation runs in a fixed order and the first error wins: busy check, audio, book, then
     * language. Any intent whose action is not ALIGN is ignored and leaves every state untouched.
     */
    public final void handleAskIntent(Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), "space.rallenex.app.action.ALIGN")) return;
        Object audioExtra;
        // On API 34 and above the typed getter is used. Older versions use the untyped getter and
        // drop any non-Uri value, so the cast below cannot fail and a wrong type counts as
        // missing.
        if (Build.VERSION.SDK_INT >= 34) {
            audioExtra = CompatUtils.getParcelableUriExtra(intent, "space.rallenex.extra.AUDIO");
        } else {
            audioExtra = intent.getParcelableExtra("space.rallenex.extra.AUDIO");
            if (!Uri.class.isInstance(audioExtra)) {
                audioExtra = null;
            }
        }
        Uri audioUri = (Uri) audioExtra;
        Object bookExtra;
        if (Build.VERSION.SDK_INT >= 34) {
            bookExtra = CompatUtils.getParcelableUriExtra(intent, "space.rallenex.extra.BOOK");
        } else {
            bookExtra = intent.getParcelableExtra("space.rallenex.extra.BOOK");
            if (!Uri.class.isInstance(bookExtra)) {
                bookExtra = null;
            }
        }
        Uri bookUri = (Uri) bookExtra;
        // The job status is read once and used both for the busy check and for the decision to
        // start a job further down.
        JobStatus status = (JobStatus) SubtitleTranscriber.progressState.getValue();
        Regex languageRegex = AskValidator.languageRegex;
        String audioText = audioUri != null ? audioUri.toString() : null;
        String bookText = bookUri != null ? bookUri.toString() : null;
        String languageExtra = intent.getStringExtra("space.rallenex.extra.LANGUAGE");
        Object outcome;
        // The ask is refused as busy only when this activity did not start the running job itself.
        // After recreation with askStarted true, the running job is its own, so validation goes
        // on.
        if (!this.askStarted && status.isRunning()) {
            outcome = new AskError("RalleNex is busy with another job. Ask again when that job is done.");
        } else {
            // The language is normalised so that null or blank becomes "auto". For example, " ja "
            // becomes "ja", and "   " becomes "" and then "auto".
            String language = null;
            if (languageExtra != null) {
                language = StringsKt.trim(languageExtra).toString();
            }
            if (language == null) {
                language = "";
            }
            if (language.length() == 0) {
                language = "auto";
            }
            // checkRequired receives a display name, the extra key and the value, and returns an
            // error message or null.
            String error = AskValidator.checkRequired("audio file", "space.rallenex.extra.AUDIO", audioText);
            if (error == null) {
                error = AskValidator.checkRequired("book", "space.rallenex.extra.BOOK", bookText);
                if (error == null) {
                    // Any language other than "auto" must fully match languageRegex. For example,
                    // "xx-bad" fails and gives "xx-bad is not a language. Use a Whisper code such
                    // as ja, or auto."
                    error = !language.equals("auto") && !languageRegex.toPattern().matcher(language).matches()
                            ? language.concat(" is not a language. Use a Whisper code such as ja, or auto.") : null;
                }
            }
            if (error != null) {
                outcome = new AskError(error);
            } else {
                // AskReady keeps the trimmed strings, but the job thread below is given the Uri
                // objects themselves.
                String audio = StringsKt.trim(audioText).toString();
                String book = StringsKt.trim(bookText).toString();
                outcome = new AskReady(audio, book, language);
            }
        }
        // Any outcome that is not AskReady is an AskError, and its message is copied into a new
        // AskError.
        if (!(outcome instanceof AskReady)) {
            String message = ((AskError) outcome).message;
            this.resultState.setValue(new AskError(message));
            // The caller reads the reason from the ERROR extra.
            this.setResult(RESULT_CANCELED, new Intent().putExtra("space.rallenex.extra.ERROR", message));
            return;
        }
        this.resultState.setValue(outcome);
        // A persistable read grant is taken only when the sender set the persistable flag. The
        // audio and book grants are tried in separate blocks, so a failure for the audio Uri does
        // not skip the book.
        if ((intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            try {
                this.getContentResolver().takePersistableUriPermission(audioUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Throwable e) {
                // The grant may not be persistable; reading still works for this ask.
            }
        }
        if ((intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            try {
                this.getContentResolver().takePersistableUriPermission(bookUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Throwable e) {
                // The grant may not be persistable; reading still works for this ask.
            }
        }
        // A job starts when none is running and either this activity has not started one yet or
        // the global state is IDLE. For example, after recreation with askStarted true, a finished
        // non-IDLE state starts nothing, but an IDLE state starts a new job.
        if (!status.isRunning() && (!this.askStarted || status.state == JobState.IDLE)) {
            this.askStarted = true;
            this.startTime = SystemClock.elapsedRealtime();
            SubtitleTranscriber.resetProgress();
            Context applicationContext = this.getApplicationContext();
            String languageCode = ((AskReady) outcome).language;
            // The job gets the application context rather than the activity, and runs on a plain
            // thread named "rallenex-job".
            new Thread(new JobTask(applicationContext, audioUri, bookUri, languageCode, 2), "rallenex-job").start();
        }
    }

    @Override  // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no saved bundle, askStarted and the ready flag both start as false.
        this.askStarted = bundle != null && bundle.getBoolean("ask_started");
        boolean isReady = bundle != null && bundle.getBoolean("ask_ready");
        this.readyState.setValue(isReady);
        // A saved refusal is replayed as is and the cancelled result is set again, so the intent
        // is not validated a second time. For a valid ask the intent is handled again, and the
        // restored askStarted keeps a second job from starting while the first one is running.
        String string = bundle != null ? bundle.getString("ask_refused") : null;
        if (string != null) {
            AskError error = new AskError(string);
            this.resultState.setValue(error);
            this.setResult(RESULT_CANCELED, new Intent().putExtra("space.rallenex.extra.ERROR", string));
        } else {
          this.handleAskIntent(this.getIntent());
        }
        // getCallingPackage is null when the activity was not started for a result, and the label
        // then falls back to "Another app".
        final String callingApp = this.getCallingPackage();
        final String contentBody;
        if (callingApp == null) {
            contentBody = "Another app";
        } else {
            Object label;
            try {
                ApplicationInfo applicationInfo;
                // API 33 and above need the flags-object overload; older versions pass the int 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    applicationInfo = this.getPackageManager().getApplicationInfo(callingApp, ApiCompat.defaultAppFlags());
                } else {
                    applicationInfo = this.getPackageManager().getApplicationInfo(callingApp, 0);
                }
                label = this.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (Throwable e) {
                // Any failure to read the label is captured as a ResultFailure instead of being
                // thrown.
                label = new ResultFailure(e);
            }
            // Falls back to the package name when its label cannot be read.
            contentBody = (String) (!(label instanceof ResultFailure) ? label : callingApp);
        }
        ComposableLambda content = new ComposableLambda(-1371444713, true, new LabelSource(this, contentBody));
        ViewGroup.LayoutParams layoutParams = ViewLayoutDefaults.defaultLayoutParams;
        // An existing ComposeView at the root of the content view is reused and given the new
        // content; otherwise a new one is created.
        View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = this.getWindow().getDecorView();
            // Registers this activity as the view tree owners when none is set yet.
            if (ViewTreeLifecycleOwners.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (NodeUtils.findViewTreeViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateOwners.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            // The owner tags are set on the decor view before the content view is attached.
            this.setContentView(composeView, layoutParams);
        }
    }

    @Override  // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // While a job is running, the new intent is neither stored nor handled, and only busyError
        // is set.
        if (((JobStatus) SubtitleTranscriber.progressState.getValue()).isRunning()) {
            this.busyError.setValue("RalleNex is busy with the job it runs now. The new ask was not taken.");
            return;
        }
        // The new intent replaces getIntent, and askStarted is reset, so handleAskIntent treats it
        // as a fresh ask that may start a job.
        this.setIntent(intent);
        this.askStarted = false;
        this.readyState.setValue(Boolean.FALSE);
        this.busyError.setValue(null);
        this.handleAskIntent(intent);
    }

    @Override  // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("ask_started", this.askStarted);
        // The cast relies on readyState always holding a non-null Boolean, which every write in
        // this class keeps.
        bundle.putBoolean("ask_ready", (Boolean) this.readyState.getValue());
        AskOutcome result = (AskOutcome) this.resultState.getValue();
        AskError refusal = result instanceof AskError ? (AskError) result : null;
        if (refusal != null) {
            bundle.putString("ask_refused", refusal.message);
        }
    }
}
