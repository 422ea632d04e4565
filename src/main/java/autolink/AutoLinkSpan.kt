/*
 * Clickable text span whose colour follows its pressed flag, which the movement method sets;
 * underline and background colour are cleared.
 */
package autolink

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class AutoLinkSpan(val normalTextColor: Int, val pressedTextColor: Int) : ClickableSpan() {
    var pressed: Boolean = false

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.apply {
            color = if (pressed) pressedTextColor else normalTextColor
            isAntiAlias = true
            isUnderlineText = false
            bgColor = 0
        }
    }
}
