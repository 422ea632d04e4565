/*
 * Callback for a change of text selection, with the current text.
 */
package com.qualatec.protocol.widget.keyboard

interface SelectionChangedListener {
    fun onSelectionChanged(selStart: Int, selEnd: Int, text: String)
}
