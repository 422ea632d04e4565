package app.markdown.code;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Inline code (`code`): monospace text on a light tint of the text colour.
 */
public class CodeSpan extends MetricAffectingSpan {

    private static final int BACKGROUND_ALPHA = 25;

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(Typeface.MONOSPACE);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(Typeface.MONOSPACE);
        tp.bgColor = (tp.getColor() & 0x00FFFFFF) | (BACKGROUND_ALPHA << 24);
    }
}
