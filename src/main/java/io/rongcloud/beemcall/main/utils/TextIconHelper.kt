/*
 * Replaces a TextView's text with a drawable icon, a space and the given text.
 */
package io.rongcloud.beemcall.main.utils

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

object TextIconHelper {

     fun appendIconText(tv: TextView, text: String?, resId: Int) {
        tv.text = ""
        val drawable = ContextCompat.getDrawable(/* context = */ tv.context, /* id = */ resId)
        // The icon is drawn at its minimum size inside an ImageSpan that covers a single
        // placeholder space. A null text appends the word null.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val span = drawable?.let {
            ImageSpan(it)
        }
        val ssb = SpannableString(" ")
        ssb.setSpan(span, 0, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.append(ssb)
        tv.append(" ")
        tv.append(text.toString())
    }
}
