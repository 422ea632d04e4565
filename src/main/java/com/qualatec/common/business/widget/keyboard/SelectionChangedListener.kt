/*
 * Callback contract that receives a selection's start, its end and the current text.
 */
package com.qualatec.common.business.widget.keyboard

interface SelectionChangedListener {
    fun onSelectionChanged(selStart: Int, selEnd: Int, text: String)
}
