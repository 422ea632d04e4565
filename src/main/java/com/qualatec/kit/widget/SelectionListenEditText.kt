/*
 * Reports each selection change, together with the current text, to an optional listener. It also
 * installs its own key listener at construction. A DEL key-down is first offered to
 * interceptDelKeyEvent, and if that consumes it, the event stops there. Other key events go to the
 * listener stored through setOnKeyListener, which sits behind the internal one instead of
 * replacing it.
 */
package com.qualatec.kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.qualatec.baselib.widgets.BeemMarkdownEditText
import com.qualatec.protocol.widget.keyboard.SelectionChangedListener

class SelectionListenEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BeemMarkdownEditText(context, attrs) {

    var selectionChangedListener: SelectionChangedListener? = null
    private var keyListener: View.OnKeyListener? = null

    init {
        // Registered through super so that the overridden setOnKeyListener cannot later replace
        // this dispatcher on the View.
        super.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (interceptDelKeyEvent()) {
                    return@setOnKeyListener true
                }
            }
            // With no external listener this returns false, so default key handling still runs.
            keyListener?.onKey(v, keyCode, event) ?: false
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The listener is called before super, with the whole text as a String.
        selectionChangedListener?.onSelectionChanged(selStart, selEnd, text.toString())
        super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Only stores the listener; the View keeps the dispatcher from init as its real key listener.
     */
    override fun setOnKeyListener(listener: View.OnKeyListener?) {
        keyListener = listener
    }

}
