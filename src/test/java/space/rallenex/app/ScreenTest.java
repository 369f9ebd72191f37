/*
 * Gives the other screen tests helpers that walk MainActivity's view tree. views flattens it,
 * texts collects the visible TextView strings, button finds a button by label, and field finds the
 * text field. texts and button idle the main looper first, so pending UI updates show. One test
 * checks what launching the app shows.
 */
package space.rallenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launching the app shows the converter screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Pre-order depth-first walk: each view is added before its children, and the same list is
     * returned for chaining.
     */
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static List<String> texts(MainActivity activity) {
        // Idling first applies updates still posted on the main looper, such as a status change.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // isShown is false for a view that is itself hidden or has a hidden ancestor, so
            // hidden sections add no text.
            if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    static Button button(MainActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // The first match in tree order wins, and a missing label fails the test with
            // AssertionError.
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Unlike texts and button, this does not idle the looper first; it returns the first EditText
     * in the tree.
     */
    static EditText field(MainActivity activity) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof EditText) return (EditText) view;
        }
        throw new AssertionError("no field");
    }

    @Test
    public void launchShowsTheConverterScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        List<String> texts = texts(activity);
        assertTrue(texts.contains("RalleNex"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Times an audiobook against its ebook")));
        assertTrue(texts.contains("Audiobook"));
        assertTrue(texts.contains("Book"));
        // One "None picked" line per input row, the audiobook's and the book's.
        assertEquals(2, texts.stream().filter("None picked"::equals).count());
        assertEquals("auto", field(activity).getHint().toString());
        // Start stays disabled until both inputs are picked, while Choose is enabled.
        assertFalse(button(activity, "Start").isEnabled());
        assertTrue(button(activity, "Choose").isEnabled());
    }
}
