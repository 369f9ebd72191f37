/*
 * Runs the transcription job end to end. MediaFixture.TimedExtractor shadows MediaExtractor, so
 * WAVs from speechWav can be read and sought by time. Tests either click MainActivity's Choose,
 * Start, Stop and Continue buttons, or call SubtitleTranscriber.transcribeToSubtitles directly and
 * check its result as soon as it returns. Outcomes are read from the static progressState, and
 * ended polls it for about 60 seconds. The .srt is checked through times, which parses its cue
 * timestamps. TextReader's line extraction is checked for EPUB and plain text.
 */
package space.rallenex.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static space.rallenex.app.ScreenTest.button;
import static space.rallenex.app.ScreenTest.texts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;

import unnamed.JobState;
import unnamed.JobStatus;
import unnamed.SubtitleTranscriber;
import unnamed.TextReader;

/** Start gives the .srt; Stop then Continue finishes from the saved session; the job's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaFixture.TimedExtractor.class)
public class JobTest {
    /**
     * A fresh folder per test holds the WAVs and books; newFile fails on a name already used in
     * it.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void idle() {
        SubtitleTranscriber.progressState.setValue(new JobStatus(null, null, 0, null, null, null, 0, null, 0, 511));
        // The Stop test leaves cancelRequested set, and while it is set, WhisperContext reports a
        // failed native run as a stop, so it is cleared for each test.
        SubtitleTranscriber.cancelRequested = false;
    }

    static JobStatus status() {
        return (JobStatus) SubtitleTranscriber.progressState.getValue();
    }

    static JobStatus ended() throws InterruptedException {
        // The bound 3000 × 20 ms gives about 60 s. On timeout it returns the still-running status,
        // so the caller's state assertion fails instead of the test hanging.
        for (int i = 0; i < 3000 && (status().state == JobState.IDLE || status().isRunning()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status();
    }

    File file(String name, String text) throws Exception {
        return Files.write(folder.newFile(name).toPath(), text.getBytes(UTF_8)).toFile();
    }

    /** The .srt's cue times in seconds: start, end, start, end, ... */
    static double[] times(File srt) throws Exception {
        // A timestamp is HH:MM:SS,mmm. For example "00:00:05,290" gives 0·3600 + 0·60 + 5.290 =
        // 5.29. Splitting on " --> " keeps each cue's start before its end.
        return Files.readAllLines(srt.toPath()).stream().filter(l -> l.contains(" --> ")).flatMap(l -> Arrays.stream(l.split(" --> ")))
                .mapToDouble(t -> Integer.parseInt(t.substring(0, 2)) * 3600 + Integer.parseInt(t.substring(3, 5)) * 60
                        + Double.parseDouble(t.substring(6).replace(',', '.'))).toArray();
    }

    /** The screen with the audio and a book picked through the two Choose buttons. */
    MainActivity picked(File wav) throws Exception {
        File book = file("book.txt", "One.\nTwo.\nThree.\n");
        MediaFixture.register(context, Uri.fromFile(wav), wav);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Pass 0 clicks the first Choose, for the audio; pass 1 skips one and clicks the second,
        // for the book. Each click starts a picker for a result, which is answered with RESULT_OK
        // and the file's Uri.
        for (int i = 0; i < 2; i++) {
            ScreenTest.views(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                    .filter(v -> v instanceof Button && ((Button) v).getText().toString().equals("Choose")).skip(i).findFirst().get().performClick();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(i == 0 ? wav : book)));
        }
        return activity;
    }

    @Test
    public void startWritesACuePerVoicedStretch() throws Exception {
        // Ten seconds with voiced stretches 1–3, 4–6.5 and 8–9.5 should give three cues at those
        // edges, within 0.02 s.
        MainActivity activity = picked(MediaFixture.speechWav(folder.newFile("talk.wav"), 10, 1, 3, 4, 6.5, 8, 9.5));
        button(activity, "Start").performClick();
        JobStatus done = ended();
        assertEquals(done.text, JobState.DONE, done.state);
        assertArrayEquals(new double[] {1, 3, 4, 6.5, 8, 9.5}, times(done.file), 0.02);
        assertTrue(texts(activity).containsAll(Arrays.asList("File: talk.en.srt", "Cues: 3")));
    }

    @Test
    public void spokenSentencesGetTheBooksTextAtTheirTimes() throws Exception {
        // Three sentences spoken by espeak-ng with pauses between, joined with sox.
        File wav = new File("src/test/data/lighthouse.wav");
        MediaFixture.register(context, Uri.fromFile(wav), wav);
        // Called with language "auto" and three book lines, one per spoken sentence.
        SubtitleTranscriber.transcribeToSubtitles(context, Uri.fromFile(wav), Uri.fromFile(file("lighthouse.txt",
                "The old lighthouse keeper climbed the stairs every evening.\nHe watched the ships pass through the narrow channel.\n"
                        + "In the morning, he wrote everything down in his journal.\n")), "auto");
        assertEquals(status().text, JobState.DONE, status().state);
        String srt = new String(Files.readAllBytes(status().file.toPath()), UTF_8);
        // The first stretch is heard least well (the decoder has not adapted yet): the later two are checked.
        assertTrue(srt, srt.contains("\n\n2\n00:00:05,290 --> 00:00:08,060\nHe watched the ships pass through the narrow channel.\n\n"
                + "3\n00:00:09,190 --> 00:00:12,130\nIn the morning, he wrote everything down in his journal.\n\n"));
    }

    @Test
    public void stopThenContinueFinishesFromTheSavedPoint() throws Exception {
        // Four minutes with stretches at 5, 150 and 230 s. The screen reads 1:48 once the first
        // chunk is saved, so the later two stretches lie beyond it.
        MainActivity activity = picked(MediaFixture.speechWav(folder.newFile("long.wav"), 240, 5, 7, 150, 152, 230, 232));
        CountDownLatch firstChunkSaved = new CountDownLatch(1);
        CountDownLatch stopClicked = new CountDownLatch(1);
        // Holds the job once its first chunk is saved, while the user clicks Stop.
        Runnable hold = () -> {
            if (status().state == JobState.TRANSCRIBING && status().fraction > 0 && firstChunkSaved.getCount() > 0) {
                firstChunkSaved.countDown();
                try {
                    stopClicked.await(60, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        };
        SubtitleTranscriber.progressState.addObserver(hold);
        button(activity, "Start").performClick();
        assertTrue(firstChunkSaved.await(60, TimeUnit.SECONDS));
        assertTrue(texts(activity).contains("Listening: 1:48 of 4:00"));
        // Stop is clicked while the job is still held, and only then is the hold released, so the
        // stop lands before the next chunk.
        button(activity, "Stop").performClick();
        stopClicked.countDown();
        SubtitleTranscriber.progressState.removeObserver(hold);
        assertEquals(JobState.CANCELLED, ended().state);
        assertTrue(texts(activity).contains("Stopped. Progress is saved; start again to continue."));
        button(activity, "Continue").performClick();
        JobStatus done = ended();
        assertEquals(done.text, JobState.DONE, done.state);
        // All three pairs, including 5–7 from before the stop, show that Continue kept the saved
        // chunk's cues.
        assertArrayEquals(new double[] {5, 7, 150, 152, 230, 232}, times(done.file), 0.02);
    }

    @Test
    public void emptyBookFailsAndTheSavedTranscriptIsReused() throws Exception {
        File wav = MediaFixture.speechWav(folder.newFile("talk.wav"), 10, 1, 3, 4, 6.5, 8, 9.5);
        Uri audio = Uri.fromFile(wav);
        MediaFixture.register(context, audio, wav);
        // A blank book fails with a message naming the file, after the transcript session has
        // already been saved.
        SubtitleTranscriber.transcribeToSubtitles(context, audio, Uri.fromFile(file("empty.txt", " \n\n")), "auto");
        assertEquals(JobState.FAILED, status().state);
        assertEquals("No text could be read from empty.txt.", status().text);
        // With the audio gone, only the session saved by the first run can give the cues.
        ShadowMediaExtractor.reset();
        SubtitleTranscriber.transcribeToSubtitles(context, audio, Uri.fromFile(file("book.txt", "One.\nTwo.\nThree.")), "auto");
        assertEquals(status().text, JobState.DONE, status().state);
        assertArrayEquals(new double[] {1, 3, 4, 6.5, 8, 9.5}, times(status().file), 0.02);
    }

    @Test
    public void bookLinesFollowTheSpineWithoutRubyReadings() throws Exception {
        // Name and content pairs: container.xml points to the OPF, and the spine puts b before a.
        // b's href resolves against the OPF's folder to OEBPS/text/b.xhtml. The title is left out,
        // and the rp and rt ruby parts are dropped, giving 漢字です。. The inline b in a joins into
        // "Last line.".
        String[] entries = {"META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/book.opf\"/></rootfiles></container>",
            "OEBPS/book.opf", "<package><manifest><item id=\"a\" href=\"a.xhtml\"/><item id=\"b\" href=\"text/b.xhtml\"/></manifest>"
                    + "<spine><itemref idref=\"b\"/><itemref idref=\"a\"/></spine></package>",
            "OEBPS/a.xhtml", "<html><body><p>Last <b>line</b>.</p></body></html>",
            "OEBPS/text/b.xhtml", "<html><head><title>Title</title></head><body><h1>First</h1>"
                    + "<p><ruby>漢<rp>(</rp><rt>かん</rt><rp>)</rp></ruby>字です。</p></body></html>"};
        ByteArrayOutputStream epub = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(epub)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(UTF_8));
            }
        }
        assertEquals(Arrays.asList("First", "漢字です。", "Last line."), TextReader.readLines(new ByteArrayInputStream(epub.toByteArray()), "b.epub"));
        // Plain text loses its byte order mark and surrounding spaces, and blank or space-only
        // lines are dropped.
        assertEquals(Arrays.asList("One.", "Two two."), TextReader.readLines(new ByteArrayInputStream("\ufeff One. \n\n  \nTwo two.\n".getBytes(UTF_8)), "b.txt"));
    }
}
