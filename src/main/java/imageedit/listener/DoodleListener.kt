/*
 * Callbacks for doodle editing: edit-data changes, raw touch events, and setting or clearing the
 * brush colour and style.
 */
package imageedit.listener

import android.view.MotionEvent
import androidx.annotation.ColorInt
import editor.data.BrushStyle

interface DoodleListener {
    fun onEditDataChanged(happenNewEditData: Boolean)

    fun handleTouch(touchEvent: MotionEvent)

    fun setBrush(@ColorInt color: Int,brushStyle: BrushStyle)
    fun clearBrush()
}
