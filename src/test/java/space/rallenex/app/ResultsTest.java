/*
 * Tests the results section after a finished job. doneJob writes a one-cue SRT under the app's
 * files folder and sets a DONE status pointing at it. The tests check the summary texts and then
 * three exports. Save .srt answers an ACTION_CREATE_DOCUMENT intent with a file Uri, and Share
 * sends the SRT through a chooser as a content Uri. Save video + subtitles asks for a tree Uri on
 * the Folder provider, which maps document ids to files under a temp folder.
 */
package space.rallenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static space.rallenex.app.ScreenTest.button;
import static space.rallenex.app.ScreenTest.texts;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JobState;
import unnamed.JobStatus;
import unnamed.SubtitleTranscriber;

/** After a DONE job the results section shows the outcome and saves, shares and pairs the .srt. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * A single cue, so the status built in doneJob reports one cue.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:03,000\nOnce upon a time\n";
    File folder;
    MainActivity activity;

    /** The host's documents provider: a tree over a temp folder that creates and opens its files. */
    public static class Folder extends ContentProvider {
        /**
         * Set by the test before the provider is created; each document id is a file name under
         * it.
         */
        static File root;
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every call with the document Uri "docs"/name and does not create a file; the
         * file appears when openFile is first opened for writing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUri("docs", name));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseMode turns "w" into write-only with create and truncate, so the first write
            // makes the file and a repeat write replaces it.
            return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * The export only creates and opens documents, so the other operations answer with null or
         * zero.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void doneJob() throws Exception {
        // A fresh temp folder per test, used as both the save target and the tree root.
        folder = Files.createTempDirectory("pair").toFile();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The base name "book" is what the tree export must share with the audiobook file.
        File srt = new File(activity.getFilesDir(), "subtitles/book.auto.srt");
        srt.getParentFile().mkdirs();
        Files.write(srt.toPath(), SRT.getBytes(StandardCharsets.UTF_8));
        // The outcome test expects 1 cue, 0.75 and 2 to read "Cues: 1", "Matched: 75 %" and "Left
        // out: 2 parts", where 0.75 times 100 gives 75.
        SubtitleTranscriber.progressState.setValue(new JobStatus(JobState.DONE, "Done", 1.0f, null, null, srt, 1, 0.75, 2, 0));
    }

    /**
     * try-with-resources closes the given stream even when reading fails.
     */
    static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String read(File file) throws Exception {
        return read(new java.io.FileInputStream(file));
    }

    @Test
    public void showsTheOutcome() {
        List<String> texts = texts(activity);
        // The list of visible texts is the failure message, so a missing line shows what was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Result", "File: book.auto.srt", "Cues: 1", "Matched: 75 %", "Left out: 2 parts")));
    }

    @Test
    public void savesTheSrtWhereTheUserChooses() throws Exception {
        button(activity, "Save .srt").performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        // The suggested title is the SRT's own file name.
        assertEquals("book.auto.srt", asked.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(folder, "chosen.srt");
        // A file Uri stands as the user's choice, and the app must copy the SRT's bytes into it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertEquals(SRT, read(chosen));
    }

    @Test
    public void sharesTheSrtAsAContentUri() throws Exception {
        button(activity, "Share").performClick();
        // Share starts a chooser, and the ACTION_SEND intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content Uri must open through the app's own resolver and give the SRT back
        // unchanged.
        assertEquals(SRT, read(activity.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void writesTheAudiobookAndItsSrtUnderOneBaseName() throws Exception {
        // The WAV is named book.wav, so its base name matches the SRT's book.auto.srt.
        File audio = MediaFixture.speechWav(new File(folder, "book.wav"), 1.0, 0.2, 0.6);
        button(activity, "Choose").performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        File out = Files.createDirectory(new File(folder, "out").toPath()).toFile();
        Folder.root = out;
        ProviderInfo info = new ProviderInfo();
        info.authority = "docs";
        // The provider is created with authority "docs", the authority of the tree Uri answered
        // below.
        Robolectric.buildContentProvider(Folder.class).create(info);
        button(activity, "Save video + subtitles").performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.getAction());
        // The tree's document id "out" names the folder that Folder.root points at.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri("docs", "out")));
        // list() order is not fixed, so the names are sorted before comparing: exactly the SRT and
        // the audiobook, each under its own name.
        assertEquals(Arrays.asList("book.auto.srt", "book.wav"), Arrays.asList(out.list()).stream().sorted().toList());
        assertEquals(SRT, read(new File(out, "book.auto.srt")));
        // Equal byte lengths show the audiobook was copied whole.
        assertEquals(audio.length(), new File(out, "book.wav").length());
    }
}
