/*
 * Selection event for a position; other fields default, and touchPosition compares by reference.
 */
package app.chat.event

import com.qualatec.imkit.model.UiMessage

data class SelectItemEvent(val position: Int, val select: Boolean = false, val uiMessage: UiMessage? = null, val touchPosition: FloatArray? = null, val isFirstSelected: Boolean = false)
