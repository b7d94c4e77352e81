/*
 * LineHeightSpan that gives each line a fixed pixel height. It rewrites the ascent and descent in
 * the supplied font metrics and keeps the descent in proportion to the font's own.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineHeightV, Paint.FontMetricsInt fontMetricsInt) {
        int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative font height would make the scaling ratio below divide by zero or flip
        // sign, so the metrics are left unchanged.
        if (fontHeight <= 0) {
            return;
        }
        int targetHeight = (int) ((float) Math.ceil((double) this.lineHeight));
        // Scale the descent to the target height and put the rest above the baseline.
        int newDescent = (int) Math.ceil((double) fontMetricsInt.descent * (targetHeight * 1.0f / fontHeight));
        // Example: lineHeight 20.3 gives a target of 21. With ascent -12 and descent 4 (height
        // 16), descent becomes ceil(4*21/16)=ceil(5.25)=6 and ascent becomes 6-21=-15.
        fontMetricsInt.descent = newDescent;
        fontMetricsInt.ascent = newDescent - targetHeight;

    }
}
