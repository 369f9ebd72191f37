/*
 * Rescales a line's font metrics so that every line is exactly ceil(lineHeight) pixels tall, with
 * the descent scaled by the same ratio.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/** Adjusts line height within a paragraph. */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fontMetricsInt) {
        int oldLineHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative height is left alone, which also avoids dividing by zero.
        if (oldLineHeight <= 0)
        return;
        float newLineHeight = (float) Math.ceil(this.lineHeight);
        float ratio = (newLineHeight * 1.0f) / oldLineHeight;
        // For example, ascent -8 and descent 2 give a height of 10. A lineHeight of 14.2 becomes
        // 15 and the ratio is 1.5, so the descent becomes ceil(3.0) = 3 and the ascent becomes 3 -
        // 15 = -12, a total of 15.
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * ratio);
        fontMetricsInt.ascent = fontMetricsInt.descent - ((int) newLineHeight);
    }
}
