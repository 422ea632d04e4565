/*
 * Keeps its first child as a resizable panel pinned to one edge. With the
 * customDrawerLayout_originationLand attribute true, that is the right edge, or the left edge
 * under an RTL layout; otherwise it is the bottom. The panel snaps to edgeSize when CLOSED, half
 * the container when HALF_OPENED, and the container size minus closeMargin when OPENED. A gesture
 * starts only if ACTION_DOWN lands in the edgeSize strip at the panel's inner edge; MOVE events
 * then resize the panel live within those bounds, and UP or CANCEL picks the final state from the
 * total displacement and the state before the drag. setState applies a state from code, and
 * listeners hear DRAG once per gesture, then the settled state.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.main.utils.toPx
import util.ResourceUtils
import kotlin.math.abs

/**
 * A custom layout that minic the android drawerLayout but
 * can anchor at edge of screen.
 */
class CustomDrawerLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Also receives DRAG from onDragMove, once per gesture, besides the three settled states; the
     * settled state is reported at the end of every gesture even when it did not change.
     */
    interface OnStateChangeListener {
        /**
         * The panel has changed to another state.
         * @see CLOSED,HALF_OPENED,OPENED
         */
        fun onStateChanged(state: Int)
    }

    companion object {

        /** Panel states reported to [OnStateChangeListener]. */
        const val CLOSED = 0
        const val HALF_OPENED = 1
        const val OPENED = 2
        const val DRAG = 3

        /**
         * Stores the state and notifies the listener before the panel is resized, then sets the
         * first child's size along the drag axis and requests layout; the onLayout that follows
         * refreshes the drag button. Sizes come from measuredWidth and measuredHeight, so they
         * reflect the last measure pass.
         */
        private fun applyState(it: CustomDrawerLayout, state: Int) {
            it.state = state
            it.stateListener?.onStateChanged(state)
            if (it.horizontal) {
                when (state) {
                    CLOSED -> it.getChildAt(0).layoutParams.width = it.edgeSize
                    HALF_OPENED -> it.getChildAt(0).layoutParams.width = it.measuredWidth / 2
                    OPENED -> it.getChildAt(0).layoutParams.width = it.maxWidth
                }
            } else {
                when (state) {
                    CLOSED -> it.getChildAt(0).layoutParams.height = it.edgeSize
                    HALF_OPENED -> it.getChildAt(0).layoutParams.height = it.measuredHeight / 2
                    OPENED -> it.getChildAt(0).layoutParams.height = it.maxHeight
                }
            }
            it.requestLayout()
        }
    }

    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Panel size when CLOSED, and also the width of the strip at the panel's inner edge where a
     * drag may start.
     */
    private val edgeSize: Int = 116f.toPx()
    /**
     * Gap left between the fully OPENED panel and the container's far edge.
     */
    private val closeMargin: Int = 40f.toPx()
    /**
     * Panel size captured at ACTION_DOWN; the live resize adds the finger's displacement to this
     * baseline.
     */
    private var panelHeight = 0
    private var panelWidth = 0
    /**
     * Only ever holds CLOSED, HALF_OPENED or OPENED; DRAG is passed to the listener but never
     * stored.
     */
    private var state = CLOSED
    private var stateListener: OnStateChangeListener? = null
    private var canDrag = true
    private var moved = false
    /**
     * True anchors the panel to a side edge and drags it horizontally; false, the attribute's
     * default, anchors it to the bottom.
     */
    private var horizontal = true

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CustomDrawerLayout)
        horizontal = ta.getBoolean(R.styleable.CustomDrawerLayout_customDrawerLayout_originationLand, false)
        ta.recycle()
    }

    /**
     * Derived from the current measured size, so before the first measure pass it is negative (0 -
     * closeMargin).
     */
    private val maxHeight get() = measuredHeight - closeMargin
    private val maxWidth get() = measuredWidth - closeMargin

    /**
     * Raw pixels, not converted like edgeSize; a drag must go past this before onDragEnd leaves
     * the current state.
     */
    private val dragThreshold = 200   //the distance to change drawer state

    /**
     * Set the panel state to [CLOSED] or [HALF_OPENED] or [OPENED].
     */
    fun setState(state: Int) {
        // Any other value, including DRAG, is silently ignored.
        if (state != CLOSED && state != HALF_OPENED && state != OPENED) return
        // Runs later on the UI thread; View.post also holds the action until the view is attached,
        // so the measured sizes that applyState reads have a chance to be set.
        post { applyState(this, state) }
    }

    fun getState(): Int {
        return state
    }

    /**
     * Reads the laid-out height, while getPanelWidth reads the measured width; the two can differ
     * between a measure pass and the next layout.
     */
    fun getPanelHeight(): Int {
        return getChildAt(0).height
    }

    fun getPanelWidth(): Int {
        return getChildAt(0).measuredWidth
    }

    /**
     * When false, onTouchEvent claims nothing. If it turns false mid-gesture, the remaining MOVE
     * and UP events are dropped and the panel keeps its unsnapped size.
     */
    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        this.stateListener = listener
    }

    /**
     * Places the first child flush against its anchored edge at its measured size, spanning the
     * whole container along the other axis; padding and margins are not applied. Every layout pass
     * refreshes the drag button, which is how a state set by applyState reaches it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0)
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                child.layout(0, 0, child.measuredWidth, measuredHeight)
            } else {
                child.layout(
                    measuredWidth - child.measuredWidth,
                    0,
                    measuredWidth,
                    measuredHeight
                )
            }
        } else {
            child.layout(0, measuredHeight - child.measuredHeight, measuredWidth, measuredHeight)
        }
        updateDragButton()
    }


    /**
     * Returning true only on a hit ACTION_DOWN makes this view the target for the rest of the
     * gesture, so MOVE and UP or CANCEL still arrive here even though those branches return false.
     * A missed DOWN ends handling of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canDrag) return false
        val child = getChildAt(0)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return hitTestHandle(event, child)
            }
            MotionEvent.ACTION_MOVE -> {
                onDragMove(event, child)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onDragEnd(event, child)
            }
        }
        return false
    }

    /**
     * Drawable for CLOSED and HALF_OPENED, picked by axis and layout direction; setOpenButton uses
     * the other horizontal drawable.
     */
    private fun setCloseButton(it: View) {
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                it.setBackgroundResource(R.drawable.draw_right)
            } else {
                it.setBackgroundResource(R.drawable.draw_left)
            }
        } else {
            it.setBackgroundResource(R.drawable.draw_up)
        }
    }

    private fun setOpenButton(it: View) {
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                it.setBackgroundResource(R.drawable.draw_left)
            } else {
                it.setBackgroundResource(R.drawable.draw_right)
            }
        } else {
            it.setBackgroundResource(R.drawable.draw_down)
        }
    }

    /**
     * Dispatches on the state held before the drag; each handler may replace it.
     */
    private fun dragVertical(touchMoveY: Float, child: View) {
        when (state) {
            CLOSED -> dragVerticalFromClosed(touchMoveY, child)
            HALF_OPENED -> dragVerticalFromHalf(touchMoveY, child)
            OPENED -> dragVerticalFromOpen(touchMoveY, child)
        }
    }

    private fun dragHorizontalRtl(touchMoveX: Float, child: View) {
        when (state) {
            CLOSED -> dragHorizontalClosedRtl(touchMoveX, child)
            HALF_OPENED -> dragHorizontalHalfRtl(touchMoveX, child)
            OPENED -> dragHorizontalOpenRtl(touchMoveX, child)
        }
    }

    private fun dragHorizontalLtr(touchMoveX: Float, child: View) {
        when (state) {
            CLOSED -> dragHorizontalClosedLtr(touchMoveX, child)
            HALF_OPENED -> dragHorizontalHalfLtr(touchMoveX, child)
            OPENED -> dragHorizontalOpenLtr(touchMoveX, child)
        }
    }

    /**
     * Drags the panel vertically when closed.
     */
    private fun dragVerticalFromClosed(touchMoveY: Float, child: View) {
        if (touchMoveY < 0) { // touch moving up
            val offset = abs(touchMoveY).toInt()

            // With measuredHeight 1000, a 150 px rise stays closed, 400 px opens halfway to 500,
            // and 800 px opens fully to maxHeight; exactly 200 matches this first range. A
            // downward drag changes nothing here, because the live resize has already clamped the
            // height to edgeSize.
            if (offset in 0..dragThreshold) {
                child.layoutParams.height = edgeSize
            } else if (offset in dragThreshold..(dragThreshold + measuredHeight / 2)) {
                child.layoutParams.height = measuredHeight / 2
                state = HALF_OPENED
            } else {
                child.layoutParams.height = maxHeight
                state = OPENED
            }
        }
    }

    /**
     * Drags the panel vertically when half opened.
     */
    private fun dragVerticalFromHalf(touchMoveY: Float, child: View) {
        if (touchMoveY < 0) { // touch moving up
            val offset = abs(touchMoveY).toInt()
            // Past the threshold the panel jumps straight to fully open; within it, the panel
            // returns to half height, undoing the live resize.
            if (offset in 0..dragThreshold) {
                child.layoutParams.height = measuredHeight / 2
            } else {
                child.layoutParams.height = maxHeight
                state = OPENED

            }
        } else { // touch moving down
            // Also reached with no vertical movement at all, which gives offset 0 and leaves the
            // panel half open.
            val offset = abs(touchMoveY).toInt()
            if (offset in 0..dragThreshold) {
                child.layoutParams.height = measuredHeight / 2
            } else {
                child.layoutParams.height = edgeSize
                state = CLOSED
            }
        }
    }

    /**
     * Drags the panel vertically when open.
     */
    private fun dragVerticalFromOpen(touchMoveY: Float, child: View) {
        if (touchMoveY > 0) { // touch moving down
            val offset = abs(touchMoveY).toInt()

            // A downward drag past the threshold skips HALF_OPENED and closes the panel; an upward
            // drag changes nothing, since the live resize already holds the height at maxHeight.
            if (offset in 0..dragThreshold) {
                child.layoutParams.height = maxHeight
            } else {
                child.layoutParams.height = edgeSize
                state = CLOSED
            }
        }
    }

    /**
     * Horizontal counterpart of dragVerticalFromClosed for a panel on the right edge: a leftward,
     * negative move widens it, with the same threshold and half-width band; touchMoveY carries the
     * X displacement here.
     */
    private fun dragHorizontalClosedLtr(touchMoveY: Float, child: View) {
        if (touchMoveY < 0) {
            val offset = abs(touchMoveY).toInt()

            if (offset in 0..dragThreshold) {
                child.layoutParams.width = edgeSize
            } else if (offset in dragThreshold..(dragThreshold + measuredWidth / 2)) {
                child.layoutParams.width = measuredWidth / 2
                state = HALF_OPENED
            } else {
                child.layoutParams.width = maxWidth
                state = OPENED
            }
        }
    }

    /**
     * Drags the panel horizontally in ltr layout when half opened.
     */
    private fun dragHorizontalHalfLtr(touchMoveY: Float, child: View) {
        if (touchMoveY < 0) { // touch moving left
            val offset = abs(touchMoveY).toInt()
            // Same rules as the vertical half-open case, with leftward movement opening the panel
            // and rightward movement closing it.
            if (offset in 0..dragThreshold) {
                child.layoutParams.width = measuredWidth / 2
            } else {
                child.layoutParams.width = maxWidth
                state = OPENED

            }
        } else { // touch moving right
            val offset = abs(touchMoveY).toInt()
            if (offset in 0..dragThreshold) {
                child.layoutParams.width = measuredWidth / 2
            } else {
                child.layoutParams.width = edgeSize
                state = CLOSED
            }
        }
    }

    /**
     * Drags the panel horizontally in ltr layout when open.
     */
    private fun dragHorizontalOpenLtr(touchMoveY: Float, child: View) {
        // Only a rightward move past the threshold leaves OPENED, and it goes straight to CLOSED.
        if (touchMoveY > 0) {
            val offset = abs(touchMoveY).toInt()

            if (offset in 0..dragThreshold) {
                child.layoutParams.width = maxWidth
            } else {
                child.layoutParams.width = edgeSize
                state = CLOSED
            }
        }

    }

    /**
     * Mirror of the LTR handler for a panel on the left edge: a rightward, positive move widens
     * it.
     */
    private fun dragHorizontalClosedRtl(touchMoveY: Float, child: View) {
        if (touchMoveY > 0) {
            val offset = abs(touchMoveY).toInt()

            if (offset in 0..dragThreshold) {
                child.layoutParams.width = edgeSize
            } else if (offset in dragThreshold..(dragThreshold + measuredWidth / 2)) {
                child.layoutParams.width = measuredWidth / 2
                state = HALF_OPENED
            } else {
                child.layoutParams.width = maxWidth
                state = OPENED
            }
        }
    }

    /**
     * Drags the panel horizontally in rtl layout when half opened.
     */
    private fun dragHorizontalHalfRtl(touchMoveY: Float, child: View) {
        if (touchMoveY > 0) { // touch moving right
            val offset = abs(touchMoveY).toInt()
            if (offset in 0..dragThreshold) {
                child.layoutParams.width = measuredWidth / 2
            } else {
                child.layoutParams.width = maxWidth
                state = OPENED

            }
        } else { // touch moving left
            val offset = abs(touchMoveY).toInt()
            if (offset in 0..dragThreshold) {
                child.layoutParams.width = measuredWidth / 2
            } else {
                child.layoutParams.width = edgeSize
                state = CLOSED
            }
        }
    }

    /**
     * Drags the panel horizontally in rtl layout when open.
     */
    private fun dragHorizontalOpenRtl(touchMoveY: Float, child: View) {
        // Only a leftward move past the threshold leaves OPENED, and it goes straight to CLOSED.
        if (touchMoveY < 0) {
            val offset = abs(touchMoveY).toInt()

            if (offset in 0..dragThreshold) {
                child.layoutParams.width = maxWidth
            } else {
                child.layoutParams.width = edgeSize
                state = CLOSED
            }
        }

    }

    /**
     * Checks whether the touch (down) location is on the panel.
     */
    private fun hitTestHandle(event: MotionEvent, child: View): Boolean {
        // reset move flag.
        moved = false
        // The down point and the panel's current size become the baseline for the live resize and
        // for the final displacement in onDragEnd.
        downX = event.x
        downY = event.y
        panelWidth = child.measuredWidth
        panelHeight = child.measuredHeight
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                // Hit when x lies in [panelWidth - edgeSize, panelWidth], the strip along the
                // inner edge of the left-anchored panel.
                return !(panelWidth - edgeSize > downX.toInt() || downX.toInt() > panelWidth)
            } else {
                // Hit when x lies in [measuredWidth - panelWidth, measuredWidth - panelWidth +
                // edgeSize]; with measuredWidth 1080, panelWidth 540 and edgeSize 300, x from 540
                // to 840 hits.
                return !(measuredWidth - panelWidth > downX.toInt() || downX.toInt() > measuredWidth - (panelWidth - edgeSize))
            }
        } else {
            // The same test on Y for the bottom-anchored panel, counted down from its top edge.
            return !(measuredHeight - panelHeight > downY.toInt() || downY.toInt() > measuredHeight - (panelHeight - edgeSize))
        }
    }

    /**
     * Responses the drag move change.
     */
    private fun onDragMove(event: MotionEvent, child: View) {
        // Under RTL the panel sits on the left, so resizePanelLtr widens it as the finger moves
        // right; otherwise resizePanelRtl widens it as the finger moves left.
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                resizePanelLtr(event, child)
            } else {
                resizePanelRtl(event, child)
            }
        } else {
            resizePanelHeight(event, child)
        }
        val moveX = event.x - downX
        val moveY = event.y - downY
        // DRAG is reported once per gesture, after more than 50 px along the drag axis; moved is
        // cleared on the next DOWN and at drag end.
        if (!moved) {
            if (horizontal) {
                if (abs(moveX) > 50) {
                    moved = true
                    stateListener?.onStateChanged(DRAG)

                }
            } else {
                if (abs(moveY) > 50) {
                    moved = true
                    stateListener?.onStateChanged(DRAG)

                }
            }
        }
        // The new layoutParams take effect only through this layout request.
        requestLayout()
    }

    private fun resizePanelHeight(event: MotionEvent, child: View) {
        // A rising finger increases the height: panelHeight 300 with a 100 px upward move gives
        // 400, which is then clamped to [edgeSize, maxHeight].
        val resizeHeight = (panelHeight + downY - event.y).toInt()
        val minHeight = edgeSize
        val maxHeight = maxHeight
        child.layoutParams.height = when {
            resizeHeight < minHeight -> {
                minHeight
            }
            resizeHeight > maxHeight -> {
                maxHeight
            }
            else -> {
                resizeHeight
            }
        }
    }

    private fun resizePanelRtl(event: MotionEvent, child: View) {
        // Width grows as the finger moves left of the down point, clamped to [edgeSize, maxWidth].
        val resizeWidth = (panelWidth + downX - event.x).toInt()
        val minWidth = edgeSize
        val maxWidth = maxWidth
        child.layoutParams.width = when {
            resizeWidth < minWidth -> {
                minWidth
            }
            resizeWidth > maxWidth -> {
                maxWidth
            }
            else -> {
                resizeWidth
            }
        }
    }

    private fun resizePanelLtr(event: MotionEvent, child: View) {
        // Width grows as the finger moves right of the down point, with the same clamp.
        val resizeWidth = (panelWidth + event.x - downX).toInt()
        val minWidth = edgeSize
        val maxWidth = maxWidth
        child.layoutParams.width = when {
            resizeWidth < minWidth -> {
                minWidth
            }
            resizeWidth > maxWidth -> {
                maxWidth
            }
            else -> {
                resizeWidth
            }
        }
    }

    /**
     * Responses the drag up/cancel action.
     */
    private fun onDragEnd(event: MotionEvent, child: View) {
        // Cleared first so the next gesture can report DRAG again.
        moved = false
        // The total displacement since ACTION_DOWN, not since the last MOVE, decides the final
        // state; only the axis matching the orientation is used.
        val moveX = event.x - downX
        val moveY = event.y - downY
        if (horizontal) {
            if (ResourceUtils.isRtlLayout()) {
                dragHorizontalRtl(moveX, child)
            } else {
                dragHorizontalLtr(moveX, child)
            }

        } else {
            dragVertical(moveY, child)
        }
        // Refreshed here as well as in onLayout so the drawable matches the new state at once; the
        // listener then hears the settled state even if it is unchanged.
        updateDragButton()
        stateListener?.onStateChanged(state)
        requestLayout()
    }

    private fun updateDragButton() {
        // Searches the whole subtree for view_drag; if it is absent, nothing happens.
        findViewById<View>(R.id.view_drag)?.let {
            when (state) {
                CLOSED, HALF_OPENED -> {
                    setCloseButton(it)
                }
                OPENED -> {
                    setOpenButton(it)
                }
            }
        }
    }

}
