/*
 * Drives MainActivity with ALIGN intents that carry audio, book and language as extras, and checks
 * what it hands back. An accepted ask returns RESULT_OK with a content Uri to the written .srt. A
 * refused ask returns code 0 with an ERROR extra whose text also appears on screen. Job state
 * lives in the static SubtitleTranscriber.progressState, so reset returns it to an idle status
 * around every test. running() fakes a busy job so the refusal paths need no real job. waitForJob
 * polls that state while pumping the main looper.
 */
package space.rallenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AskReady;
import unnamed.JobState;
import unnamed.JobStatus;
import unnamed.SubtitleTranscriber;

/** The ALIGN ask from another app: accepted, refused, busy, recreated. */
@RunWith(RobolectricTestRunner.class)
public class AskTest {
    /**
     * The exact refusal text for an ask that arrives while a job runs; the recreation test checks
     * both the result extra and the screen against it.
     */
    private static final String BUSY = "RalleNex is busy with another job. Ask again when that job is done.";

    /**
     * Runs both before and after each test because progressState is static and would otherwise
     * carry one test's job into the next; the recreation test expects state IDLE right after this
     * reset.
     */
    @Before
    @After
    public void reset() throws Exception {
        SubtitleTranscriber.progressState.setValue(new JobStatus(null, null, 0, null, null, null, 0, null, 0, 511));
        // FileProvider caches the files root of the data dir it first saw; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection has to open it before it can be cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The BOOK extra is left off when book is null, which lets refusedAsk trigger a refusal that
     * names the missing extra.
     */
    private static Intent ask(Uri audio, Uri book, String language) {
        Intent intent = new Intent("space.rallenex.app.action.ALIGN").putExtra("space.rallenex.extra.AUDIO", audio)
                .putExtra("space.rallenex.extra.LANGUAGE", language);
        return book == null ? intent : intent.putExtra("space.rallenex.extra.BOOK", book);
    }

    /**
     * An empty text gives a file that is no real audio, which is enough where the test does not
     * depend on the job succeeding.
     */
    private static Uri file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    private static JobStatus waitForJob() throws Exception {
        JobStatus status;
        // Waits while the job runs or is still IDLE, since the launch may not have set a state
        // yet; each 20 ms pass idles the main looper so posted updates arrive. Unlike
        // JobTest.ended, this loop has no bound.
        while ((status = (JobStatus) SubtitleTranscriber.progressState.getValue()).isRunning() || status.state == JobState.IDLE) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle flushes what the job's end posted, such as the activity setting its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return status;
    }

    private static void running() {
        // Only the status changes here: fraction 0.5 in TRANSCRIBING makes the activity see a busy
        // job although nothing runs.
        SubtitleTranscriber.progressState.setValue(new JobStatus(JobState.TRANSCRIBING, "Listening", 0.5f, null, null, null, 0, null, 0, 0));
    }

    @Test
    public void acceptedAskHandsTheSrtBack() throws Exception {
        // Four seconds of audio with tone stretches 0.5–1.5 s and 2.5–3.5 s, which register then
        // serves for the audio Uri.
        File wav = MediaFixture.speechWav(new File(RuntimeEnvironment.getApplication().getCacheDir(), "talk.wav"), 4, 0.5, 1.5, 2.5, 3.5);
        Uri audio = Uri.fromFile(wav);
        MediaFixture.register(RuntimeEnvironment.getApplication(), audio, wav);
        // The language is sent as "ja " but the screen shows "Language: ja", so the ask's language
        // is trimmed before use.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, ask(audio, file("book.txt", "今日は晴れです。\n明日は雨です。\n"), "ja ")).setup();
        MainActivity activity = controller.get();
        List<String> texts = ScreenTest.texts(activity);
        assertTrue(texts.containsAll(List.of("Asked by Another app", "Audiobook: talk.wav", "Book: book.txt", "Language: ja")));
        assertFalse(ScreenTest.button(activity, "Choose").isEnabled());
        JobStatus done = waitForJob();
        assertEquals(done.text, JobState.DONE, done.state);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri srt = shadowOf(activity).getResultIntent().getData();
        // The authority shows the result is a FileProvider Uri; reading it through the content
        // resolver must give the same bytes as the file the job wrote.
        assertEquals("space.rallenex.app.files", srt.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(srt)) {
            assertEquals(Files.readString(done.file.toPath()), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The name joins the audio's base name, the language and .srt.
        assertEquals("talk.ja.srt", done.file.getName());
        assertTrue(ScreenTest.button(activity, "Back to the app").isEnabled());
        // performClick is true only when a listener ran; here that listener finishes the activity.
        assertTrue(ScreenTest.button(activity, "Back to the app").performClick() && activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void refusedAskReturnsItsReasonAndShowsIt() throws Exception {
        Uri audio = file("a.wav", "");
        // Each case is the book name or null, the language, and a text the error must contain: a
        // missing book names the BOOK extra key, and a bad language is quoted back.
        String[][] cases = {{null, "auto", "space.rallenex.extra.BOOK"}, {"b.txt", "xx-yy!", "xx-yy! is not a language"}};
        for (String[] c : cases) {
            Intent intent = ask(audio, c[0] == null ? null : file(c[0], "Text."), c[1]);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            String error = shadowOf(activity).getResultIntent().getStringExtra("space.rallenex.extra.ERROR");
            // 0 is Activity.RESULT_CANCELED.
            assertEquals(0, shadowOf(activity).getResultCode());
            assertTrue(error, error.contains(c[2]));
            assertTrue(ScreenTest.texts(activity).contains(error));
        }
    }

    @Test
    public void newAskWhileAJobRunsIsRefusedElseTakesOver() throws Exception {
        Intent old = ask(file("old.wav", ""), file("old.txt", "Text."), "auto");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, old).setup();
        MainActivity activity = controller.get();
        waitForJob();
        // The finished first ask leaves its AskReady in resultState; a refused new ask must not
        // replace it.
        AskReady oldAsk = (AskReady) activity.resultState.getValue();
        // With a job faked as running, the new intent must be refused while the old intent and
        // result stay.
        running();
        controller.newIntent(ask(file("new.wav", ""), file("new.txt", "Text."), "auto"));
        List<String> texts = ScreenTest.texts(activity);
        assertTrue(texts.contains("RalleNex is busy with the job it runs now. The new ask was not taken."));
        assertTrue(texts.contains("old.wav"));
        assertSame(old, activity.getIntent());
        assertSame(oldAsk, activity.resultState.getValue());
        // Back to idle, the next intent is accepted and becomes the activity's intent.
        reset();
        Intent next = ask(file("next.wav", ""), file("next.txt", "Text."), "auto");
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        waitForJob();
        controller.destroy();
    }

    @Test
    public void recreationReplaysTheRefusalAndLaunchesNoJob() throws Exception {
        // A job is already running when the activity is created, so the ask is refused with BUSY.
        running();
        Intent intent = ask(file("c.wav", ""), file("c.txt", "Text."), "auto");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(BUSY, shadowOf(controller.get()).getResultIntent().getStringExtra("space.rallenex.extra.ERROR"));
        // Idle before recreation, so a recreated activity that re-read the intent would start a
        // job. The final IDLE check shows it replays the refusal instead.
        reset();
        MainActivity recreated = controller.recreate().get();
        assertEquals(0, shadowOf(recreated).getResultCode());
        assertEquals(BUSY, shadowOf(recreated).getResultIntent().getStringExtra("space.rallenex.extra.ERROR"));
        assertTrue(ScreenTest.texts(recreated).contains(BUSY));
        assertEquals(JobState.IDLE, ((JobStatus) SubtitleTranscriber.progressState.getValue()).state);
    }
}
