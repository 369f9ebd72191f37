/*
 * Runs MainActivity as a console harness under the Robolectric runner. With no -Daudio it starts
 * the activity with a plain MAIN intent. With -Daudio it sends an ALIGN intent carrying the audio
 * Uri, the language and, when given, the book Uri. It then polls
 * SubtitleTranscriber.progressState, idling the main looper, until the job stops running or 30
 * minutes pass. After that it prints the visible texts, renders the window to a PNG and, for an
 * ask, prints the job's outcome, the activity result and the .srt.
 */
package space.rallenex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.JobStatus;
import unnamed.SubtitleTranscriber;

/**
 * The start: launches MainActivity under Robolectric, with the ALIGN ask when -Daudio (a WAV),
 * -Dbook and -Dlanguage are given; prints the screen's texts, saves a PNG of it (-Dpng), and for
 * an ask waits for the job and prints its status and the .srt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Example {
    @Test
    public void run() throws Exception {
        // An empty default for either property means it was not given, so without -Daudio the book
        // property is ignored.
        String audio = System.getProperty("audio", "");
        String book = System.getProperty("book", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!audio.isEmpty()) {
            Uri audioUri = Uri.fromFile(new File(audio).getAbsoluteFile());
            // Registered before buildActivity because setup() runs the activity's creation with
            // this intent already in hand.
            MediaFixture.register(org.robolectric.RuntimeEnvironment.getApplication(), audioUri, new File(audio));
            intent = new Intent("space.rallenex.app.action.ALIGN")
                    .putExtra("space.rallenex.extra.AUDIO", audioUri)
                    .putExtra("space.rallenex.extra.LANGUAGE", System.getProperty("language", "auto"));
            if (!book.isEmpty()) {
                intent.putExtra("space.rallenex.extra.BOOK", Uri.fromFile(new File(book).getAbsoluteFile()));
            }
        }
        // setup() takes the activity through create, start and resume, so the views exist and are
        // laid out before anything is printed.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs whatever the activity posted to the main thread while it started up.
        shadowOf(Looper.getMainLooper()).idle();
        // 30 × 60 × 1000 = 1,800,000 ms; once that passes, the loop ends even if the job still
        // runs, and the screen is captured as it stands.
        long deadline = System.currentTimeMillis() + 30 * 60 * 1000L;
        while (status().isRunning() && System.currentTimeMillis() < deadline) {
            // The sleep gives the job time to move; the idle that follows applies any UI updates
            // it posted to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen");
        print(root);
        // The path is made absolute so getParentFile is not null for a bare file name.
        File png = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size, which follows the w411dp-h891dp
        // qualifier; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Saved " + png);
        if (!audio.isEmpty()) {
            // Read again after the wait, so after a timeout the state may still be a running one.
            JobStatus status = status();
            System.out.println("== Job: " + status.state + ": " + status.text);
            // If the activity never set a result, the intent is null and prints as "null" with no
            // error text.
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("== Activity result: " + shadowOf(activity).getResultCode() + " " + result
                    + (result != null && result.hasExtra("space.rallenex.extra.ERROR") ? " ERROR: " + result.getStringExtra("space.rallenex.extra.ERROR") : ""));
            // The .srt is printed only when the status carries a file.
            if (status.file != null) {
                System.out.println("== " + status.file.getName() + "\n" + new String(Files.readAllBytes(status.file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    private static JobStatus status() {
        return (JobStatus) SubtitleTranscriber.progressState.getValue();
    }

    /** One line per text; a clickable view prints as [label] with its enabled state. */
    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A clickable view prints as one line made from all its descendants' texts, and its
        // children are not visited again. For example, a button holding a TextView "Stop" prints
        // "[Stop] enabled". EditText is left out here so that a clickable field still prints as a
        // field.
        if (view.isClickable() && !(view instanceof EditText)) {
            StringBuilder label = new StringBuilder();
            collect(view, label);
            System.out.println("[" + label.toString().trim() + "] " + (view.isEnabled() ? "enabled" : "disabled"));
        } else if (view instanceof EditText) {
            System.out.println("field: " + ((EditText) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // TextViews with empty text print nothing.
            if (text.length() > 0) System.out.println(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Unlike print, the visibility check is not applied here, so text in hidden children still
     * joins the label. Each text is followed by a space, which the trim in print removes at the
     * end.
     */
    private static void collect(View view, StringBuilder label) {
        if (view instanceof TextView) label.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }
}
