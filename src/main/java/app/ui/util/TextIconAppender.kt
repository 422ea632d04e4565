/*
 * Replaces a TextView's text with an icon from a drawable resource, then a space, then the given
 * string.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat

object TextIconAppender {
    fun appendIcon(tv: TextView, str: String?, resId: Int) {
        tv.text = ""
        val drawable: Drawable? = ContextCompat.getDrawable(tv.context, resId)
        // A span draws using the drawable's bounds, so they are set to its minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val imageSpan = drawable?.let { IconSpan(it) }
        val spannableString = SpannableString(" ")
        // The icon replaces a single placeholder space.
        spannableString.setSpan(imageSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.append(spannableString)
        tv.append(" ")
        // A null str is shown as the text "null".
        tv.append(str.toString())
    }
}
