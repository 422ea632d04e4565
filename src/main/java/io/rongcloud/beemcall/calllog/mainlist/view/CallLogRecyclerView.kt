/*
 * Lets a list row keep a horizontal swipe instead of the list taking it over as a scroll. When a
 * touch lands on a row, the position of ACTION_DOWN is stored. A later ACTION_MOVE that is mostly
 * sideways then makes the list stop intercepting. Touches that land on no row go straight to the
 * default handling.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.rongcloud.beemcall.Taggable
import kotlin.math.abs

class CallLogRecyclerView : RecyclerView, Taggable {
    override val TAG = "CallLogRecyclerView"
    private var downX = 0f
    private var downY = 0f
    private var touchedChild: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Example: down at (100, 200), move to (170, 210) gives x = 70 and y = 10, so the list stops
     * intercepting.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Looked up again on every event, so a gesture that leaves all rows falls back to the
        // default handling.
        touchedChild = findChildViewUnder(e.x, e.y)
        if (touchedChild == null) {
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Both positions are cut to whole pixels before the difference is taken, so the 50
                // px threshold is checked on integers.
                val x = abs(e.x.toInt() - downX).toInt()
                val y = abs(e.y.toInt() - downY).toInt()
                // Horizontal drag: let the item handle the swipe instead of the list
                if (x > y && x > 50) {
                    // The found child is a direct child, so its parent is this list. The request
                    // also spreads to ancestors, so none of them take the gesture either.
                    touchedChild?.parent?.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                downX = e.x.toInt().toFloat()
                downY = e.y.toInt().toFloat()
            }
        }
        return super.onInterceptTouchEvent(e)
    }

}
