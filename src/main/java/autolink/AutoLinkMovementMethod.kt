/*
 * Tracks which AutoLinkSpan is held during a touch gesture. On down, the span under the finger is
 * marked pressed and its text is selected. Moving off it drops the press and the selection. Up or
 * any other action passes the event to LinkMovementMethod only while a span is still pressed, then
 * clears the state. The pressed flag is what AutoLinkSpan uses to pick its colour.
 */
package autolink

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class AutoLinkMovementMethod : LinkMovementMethod() {
    private var pressedSpan: AutoLinkSpan? = null

    private fun findClickedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): AutoLinkSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        // Turns view coordinates into layout coordinates by removing padding and adding scroll; a
        // touch at x 50 with 16 padding and scroll 0 gives 34.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // Returns spans covering that offset; only the first is used, and null means the touch hit
        // plain text.
        val span = spannable.getSpans(off, off, AutoLinkSpan::class.java)
        return span!!.getOrNull(0)
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findClickedSpan(textView, spannable, event)
                pressedSpan?.let {
                    it.pressed = true
                    Selection.setSelection(spannable,
                        spannable.getSpanStart(it),
                        spannable.getSpanEnd(it))
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val touchedSpan = findClickedSpan(textView, spannable, event)
                // Sliding onto other text or another span ends the press for good; moving back
                // onto the span does not restore it.
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan!!.pressed = false
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }

            else -> {
                if (pressedSpan != null) {
                    pressedSpan!!.pressed = false
                    // Passing the event on only while a span is still pressed means a press lost
                    // during a move never reaches the click handling.
                    super.onTouchEvent(textView, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // Every event is reported as handled, including those outside any span.
        return true
    }
}
