// Stands in for a one-value holder of the libraries: Kotlin's regex match result, Compose's drag-and-drop event and its autofill manager wrapper.
package unnamed;

import java.util.regex.Matcher;

public final class AutofillManagerHolder {
    /** The matcher of a match, or the platform DragEvent. */
    public Object value;
    /** The platform AutofillManager. */
    public Object manager;

    public AutofillManagerHolder(Matcher matcher, String input) {
        this.value = matcher;
    }
}
