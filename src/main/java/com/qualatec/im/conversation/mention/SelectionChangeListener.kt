package com.qualatec.im.conversation.mention

/**
 * Callback receiving the start and end offsets of a selection change.
 */
interface SelectionChangeListener {
    fun onSelectionChanged2(start: Int, end: Int)
}
