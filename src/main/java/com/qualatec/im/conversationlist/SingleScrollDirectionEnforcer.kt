/*
 * Stops a drag that starts across the layout's only scroll axis. As an item-touch listener it
 * never intercepts events. It only records where the active pointer went down and how far it moved
 * before dragging began. As a scroll listener, on the change from idle to dragging it compares
 * those distances and calls stopScroll if the movement leaned too far toward the other axis. It
 * has an effect only when added as both listeners on the same RecyclerView, since the distances
 * come from touch events.
 */
package com.qualatec.im.conversationlist

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Enforces that the RecyclerView can only scroll in a single direction.
class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener
{
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var downX = 0
    private var downY = 0
    private var deltaX = 0
    private var deltaY = 0
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    // OnItemTouchListener implementation

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                this.downX = (e.x + 0.5f).toInt()
                this.downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                this.activePointerId = e.getPointerId(actionIndex)
                this.downX = (e.getX(actionIndex) + 0.5f).toInt()
                this.downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = e.findPointerIndex(activePointerId)
                // The deltas stop updating once dragging has started, so the check sees the
                // movement that triggered the drag.
                if (pointerIndex >= 0 && this.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(pointerIndex) + 0.5f).toInt()
                    val y = (e.getY(pointerIndex) + 0.5f).toInt()
                    this.deltaX = x - this.downX
                    this.deltaY = y - this.downY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    // OnScrollListener implementation

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val previousState = this.scrollState
        this.scrollState = newState

        if (previousState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val canScrollHorizontally = layoutManager.canScrollHorizontally()
                val canScrollVertically = layoutManager.canScrollVertically()

                // Layouts that scroll both ways, or neither way, are left alone.
                if (canScrollHorizontally != canScrollVertically) {
                    // A horizontal list stops when vertical movement is more than half the
                    // horizontal movement. For example, dx 10 and dy 6 gives 12 > 10, so the drag
                    // is stopped.
                    if ((canScrollHorizontally && Math.abs(this.deltaY) * 2 > Math.abs(this.deltaX)) ||
                        (canScrollVertically && Math.abs(this.deltaX) * 2 > Math.abs(this.deltaY))
                    ) {
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
