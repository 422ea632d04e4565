/*
 * Underline span that turns underlining off when drawn and leaves other paint settings as they
 * were.
 */
package com.qualatec.widget.base;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

public class NoUnderLineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
