package app.markdown.config;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Style of the markdown punctuation (the "**", "`", "~~" ... delimiters) while a message is typed:
 * the delimiters keep the text colour at a lower alpha, so the styled text stands out.
 */
public class TextConfig extends CharacterStyle {

    private static final int PUNCTUATION_ALPHA = 75;

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor((tp.getColor() & 0x00FFFFFF) | (PUNCTUATION_ALPHA << 24));
    }
}
