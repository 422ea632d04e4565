/*
 * Callbacks for the start, finish and cancel of a touch session, plus each raw MotionEvent.
 */
package imageedit.listener

import android.view.MotionEvent

interface TouchListener {
    fun onStart()
    fun onFinish()
    fun onCancel()
    fun onTouchEvent(touchEvent: MotionEvent)

}
