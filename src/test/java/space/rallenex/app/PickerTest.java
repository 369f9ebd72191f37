/*
 * Tests picking both inputs through the system document picker, and the language field, on a
 * Robolectric-built MainActivity. setUp clears the static progressState and cancelRequested that
 * SubtitleTranscriber shares across tests. It maps two content Uris to temp files behind the Docs
 * provider, registered under the authority "docs". pick clicks a Choose button and answers the
 * picker intent the click started with one of those Uris. The tests then check the intent's action
 * and MIME types, the name shown, the persisted permission, that picks and language survive a
 * recreate, and that inputs lock while a job runs.
 */
package space.rallenex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static space.rallenex.app.ScreenTest.button;
import static space.rallenex.app.ScreenTest.field;
import static space.rallenex.app.ScreenTest.texts;
import static space.rallenex.app.ScreenTest.views;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.JobState;
import unnamed.JobStatus;
import unnamed.SubtitleTranscriber;

/** Picking the audiobook and the book through the system picker, and the language field. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** The system's documents: each content Uri's file, its name as the display name. */
    public static class Docs extends ContentProvider {
        /**
         * Shared by query and openFile, and filled in setUp; both look up the Uri they get, so
         * every Uri the app resolves here must be a key.
         */
        static final HashMap<Uri, File> FILES = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // One row with the file's name as DISPLAY_NAME and its byte length as SIZE; the tests
            // expect that name, such as Speech.wav, to appear on screen after a pick.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{FILES.get(uri).getName(), FILES.get(uri).length()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The requested mode is ignored; the mapped file is opened read-only.
            return ParcelFileDescriptor.open(FILES.get(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The picks are only queried and read, so the other operations answer with null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * The authority "docs" must match the one Docs is registered under in setUp, and %3A is a
     * percent-encoded colon inside the document id.
     */
    private final Uri audio = Uri.parse("content://docs/document/audio%3A7");
    private final Uri book = Uri.parse("content://docs/document/text%3A9");
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // progressState is static and other tests set it to TRANSCRIBING or DONE, so each test
        // here starts from a status whose state is null.
        SubtitleTranscriber.progressState.setValue(new JobStatus(null, null, 0, null, null, null, 0, null, 0, 511));
        SubtitleTranscriber.cancelRequested = false;
        File dir = Files.createTempDirectory("picks").toFile();
        // The audio Uri serves a generated WAV, and the name Speech.wav is what the tests look for
        // on screen.
        Docs.FILES.put(audio, MediaFixture.speechWav(new File(dir, "Speech.wav"), 3, 0.5, 1.5));
        Docs.FILES.put(book, Files.write(new File(dir, "Book.txt").toPath(), "One line.\n".getBytes()).toFile());
        // Registering under "docs" routes the resolver's queries and opens for both Uris to Docs.
        Robolectric.setupContentProvider(Docs.class, "docs");
        MediaFixture.register(RuntimeEnvironment.getApplication(), audio, Docs.FILES.get(audio));
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    /** Clicks the index-th Choose button, answers as the system picker with uri; gives the picker's ask. */
    private Intent pick(int index, Uri uri) {
        MainActivity activity = controller.get();
        // The views are walked in tree order and the index-th "Choose" button is clicked, so 0
        // picks the audiobook and 1 the book; get() throws when fewer buttons exist.
        views(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(v -> v instanceof Button && ((Button) v).getText().toString().equals("Choose")).skip(index).findFirst().get().performClick();
        // The click must have started an activity for result; its intent is both answered and
        // returned so callers can check what was asked.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The read and persistable grant flags come with the result, which lets the app persist
        // the permission that pickAudiobookShowsItsName checks.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // Idling the main looper runs the work posted by the result before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return ask;
    }

    @Test
    public void pickAudiobookShowsItsName() {
        Intent ask = pick(0, audio);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ask.getAction());
        // The audiobook picker is limited to audio MIME types.
        assertArrayEquals(new String[]{"audio/*"}, ask.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(texts(controller.get()).contains("Speech.wav"));
        // The picked Uri must be the first persisted permission, so the app keeps read access to
        // it.
        assertEquals(audio, controller.get().getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void pickBookShowsItsName() {
        Intent ask = pick(1, book);
        assertArrayEquals(new String[]{"application/epub+zip", "text/plain"}, ask.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(texts(controller.get()).contains("Book.txt"));
    }

    @Test
    public void picksAndLanguageOutliveARelaunchAndStartPassesTheLanguage() throws Exception {
        // The language field starts with the text "auto".
        assertEquals("auto", field(controller.get()).getText().toString());
        pick(0, audio);
        pick(1, book);
        field(controller.get()).setText("ja");
        // recreate destroys the activity and builds a new one, so the picks and "ja" must be
        // restored from saved state rather than from the old views.
        controller.recreate();
        // controller.get() now returns the new instance, so the activity is fetched again.
        MainActivity activity = controller.get();
        assertTrue(texts(activity).containsAll(List.of("Speech.wav", "Book.txt")));
        assertEquals("ja", field(activity).getText().toString());
        assertTrue(button(activity, "Start").isEnabled());
        button(activity, "Start").performClick();
        // The output is named from the audio's base name and the language: Speech plus ja gives
        // Speech.ja.srt.
        assertEquals("Speech.ja.srt", JobTest.ended().file.getName());
    }

    @Test
    public void inputsAreDisabledWhileAJobRuns() {
        // Setting a TRANSCRIBING status while the screen is live must lock the inputs; button
        // finds the first Choose button.
        SubtitleTranscriber.progressState.setValue(new JobStatus(JobState.TRANSCRIBING, "Listening", 0.5f, null, null, null, 0, null, 0, 0));
        assertFalse(button(controller.get(), "Choose").isEnabled());
        assertFalse(field(controller.get()).isEnabled());
    }
}
