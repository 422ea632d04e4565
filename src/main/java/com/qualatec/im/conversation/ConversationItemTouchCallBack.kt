/*
 * Lets conversation rows slide sideways under the finger by scrolling the row view itself, instead
 * of letting ItemTouchHelper dismiss it. For each frame, onChildDraw asks the listener how the row
 * may slide and fixes a direction in swipeState. It then routes the frame through slideLeft or
 * slideRight into slideItem, which clamps the offset to mDefaultScrollX, scrolls the row and
 * reports progress. When the finger lifts, finishSwipe fires the side action if the row was fully
 * open, animates the scroll back to zero, and resets swipeState and currentScrollX for the next
 * gesture.
 */
package com.qualatec.im.conversation

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.qualatec.baselib.common.log.Logger
import util.ResourceUtils
import kotlin.math.abs

/**
 * mDefaultScrollX is both the furthest a row can scroll and the distance it must reach on release
 * for an action to fire.
 */
class ConversationItemTouchCallBack(private val mDefaultScrollX: Int) : ItemTouchHelper.Callback() {

    private var touchListener: ConversationItemTouchListener? = null
    /**
     * -1 marks that no gesture is under way; recordInitialScroll fills it on the first frame and
     * finishSwipe puts it back.
     */
    private var currentScrollX = -1
    private val isRtl = ResourceUtils.isRtl()
    /**
     * Once set to a slide direction it holds for the rest of the gesture, so a finger that
     * reverses does not switch the row to the other side.
     */
    private var swipeState: SwipeState = SwipeState.Idle

    /**
     * The animator runs from 1 to 0, so applyAnimatedScroll moves the row from fromScrollX back to
     * 0 over 10 ms.
     */
    private fun animateBack(viewItem: View, fromScrollX: Int) {
        ValueAnimator.ofFloat(1f, 0f)
            .setDuration(10)
            .apply { addUpdateListener { applyAnimatedScroll(viewItem, fromScrollX, it) } }
            .start()
    }

    /**
     * Adds the drag to the scroll captured at gesture start, with the sign chosen so movement in
     * the chosen direction is positive, then clamps the result. Example: with mDefaultScrollX 200,
     * currentScrollX 0 and a left slide (direction -1), dX -150 gives 150. A dX of -300 gives 300,
     * which is clamped to 200. A drag back to the right gives a negative value, which is clamped
     * to 0.
     */
    fun computeScrollOffset(dX: Float, direction: Int): Int =
        (currentScrollX + dX.toInt() * direction)
            .coerceIn(0, mDefaultScrollX)

    fun finishSwipe(
        fromScrollX: Int,
        regularAction: () -> Unit,
        viewHolder: ViewHolder
    ) {
        // fromScrollX is the row's scroll before this frame, so the decision rests on where the
        // drag reached; with a limit of 200 the action fires only if the row was fully open.
        if (abs(fromScrollX) >= mDefaultScrollX) regularAction()
        animateBack(viewHolder.itemView, fromScrollX)
        swipeState = SwipeState.Idle
        currentScrollX = -1
    }

    fun setConversationItemTouchListener(conversationItemTouchListener: ConversationItemTouchListener?) {
        touchListener = conversationItemTouchListener
    }

    fun handlePartialSwipe(
        dX: Float,
        viewHolder: ViewHolder,
        isCurrentlyActive: Boolean
    ) {
        when {
            dX == 0f -> {}
            dX < 0f -> slideLeft(viewHolder, dX, isCurrentlyActive)
            else -> slideRight(viewHolder, dX, isCurrentlyActive)
        }
    }

    fun notifySlide(
        viewHolder: ViewHolder,
        toLeft: Boolean,
        scrollX: Int,
        resetAlpha: Boolean
    ) {
        // Only slides toward the layout's end edge are reported to the listener: right in a
        // left-to-right layout, left in a right-to-left one.
        if ((toLeft && isRtl) || (!toLeft && !isRtl)) {
            touchListener?.updateSlide(viewHolder.bindingAdapterPosition, scrollX, mDefaultScrollX, resetAlpha)
        }
    }

    fun recordInitialScroll(mRecyclerFromX: Int) {
        // Keeps only the first value of a gesture, so later frames measure dX against the starting
        // scroll and not an already moved one.
        if (currentScrollX == -1) {
            currentScrollX = mRecyclerFromX
            Logger.get().d("mCurrentScrollX :$currentScrollX")
        }
    }

    fun slideItem(
        viewHolder: ViewHolder,
        dX: Float,
        isCurrentlyActive: Boolean,
        toLeft: Boolean,
        regularAction: () -> Unit,
    ) {
        val direction = if (toLeft) -1 else 1
        val fromScrollX = viewHolder.itemView.scrollX
        recordInitialScroll(fromScrollX)
        val offset = computeScrollOffset(dX, direction)
        // A left slide yields a positive scrollX that shifts the content left; a right slide
        // yields a negative one.
        viewHolder.itemView.scrollTo(-offset * direction, 0)

        // A frame with isCurrentlyActive false is the release. The listener gets the final offset
        // with resetAlpha true before the row is reset.
        if (!isCurrentlyActive) {
            notifySlide(viewHolder, toLeft, offset, true)
            finishSwipe(fromScrollX, regularAction, viewHolder)
        } else if (offset != 0) {
            notifySlide(viewHolder, toLeft, offset, false)
        }
    }

    private fun slideLeft(viewHolder: ViewHolder, dX: Float, isCurrentlyActive: Boolean) {
        Logger.get().d("ConversationItemCallBack", "toLeftSlide")
        swipeState = SwipeState.LeftSlide
        slideItem(viewHolder, dX, isCurrentlyActive, true) {
            // In a left-to-right layout a left slide fires onRightAction; a right-to-left layout
            // swaps the two.
            if (isRtl) {
                touchListener?.onLeftAction(viewHolder.bindingAdapterPosition)
            } else {
                touchListener?.onRightAction(viewHolder.bindingAdapterPosition)
            }
        }
    }

    private fun slideRight(viewHolder: ViewHolder, dX: Float, isCurrentlyActive: Boolean) {
        Logger.get().d("ConversationItemCallBack", "toRightSlide")
        swipeState = SwipeState.RightSlide
        slideItem(viewHolder, dX, isCurrentlyActive, false) {
            if (isRtl) {
                touchListener?.onRightAction(viewHolder.bindingAdapterPosition)
            } else {
                touchListener?.onLeftAction(viewHolder.bindingAdapterPosition)
            }
        }
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        // Zero makes ItemTouchHelper's own recovery animation take no time; the visible slide back
        // comes from animateBack.
        return 0
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ): Int {
        return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Int.MAX_VALUE.toFloat()

    /**
     * Together with the escape velocity, an unreachable threshold means a release never counts as
     * a finished swipe, so onSwiped stays empty and the row is never dismissed.
     */
    override fun getSwipeThreshold(viewHolder: ViewHolder): Float = Int.MAX_VALUE.toFloat()

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        Logger.get().d("ConversationItemCallBack", "onChildDraw:$dX")

        val slideType = touchListener?.getSlideType(viewHolder.bindingAdapterPosition)
        // A null slide type, as when no listener is set, is treated the same as NoSlide.
        if (slideType == SlideType.NoSlide || slideType == null) {
            return
        }

        // For ToggleSlide and FullSlide the first frame only fixes the direction, and nothing
        // scrolls until the next frame. In a left-to-right layout ToggleSlide maps to LeftSlide
        // and FullSlide maps to RightSlide; a right-to-left layout reverses this. FollowSlide
        // takes its direction from the sign of the first non-zero dX.
        if (swipeState == SwipeState.Idle) {
            if (slideType == SlideType.FollowSlide) {
                handlePartialSwipe(dX, viewHolder, isCurrentlyActive)
            } else {
                swipeState = when {
                    isRtl -> if (slideType == SlideType.ToggleSlide) SwipeState.RightSlide else SwipeState.LeftSlide
                    else -> if (slideType == SlideType.ToggleSlide) SwipeState.LeftSlide else SwipeState.RightSlide
                }
            }
        } else if (swipeState == SwipeState.LeftSlide) {
            slideLeft(viewHolder, dX, isCurrentlyActive)
        } else if (swipeState == SwipeState.RightSlide) {
            slideRight(viewHolder, dX, isCurrentlyActive)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Returning false rules out reordering rows, which also follows from the zero drag flags.
        return false
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    interface ConversationItemTouchListener {
        fun getSlideType(index: Int): SlideType
        fun updateSlide(slideItemIndex: Int, scrollX: Int, scrollThresholdValue: Int, resetAlpha: Boolean)
        fun onLeftAction(slideItemIndex: Int)
        fun onRightAction(slideItemIndex: Int)
    }

    companion object {
        private fun applyAnimatedScroll(view: View, fromScrollX: Int, animation: ValueAnimator) {
            // animatedValue is the Float from ofFloat, so the cast matches the animator built in
            // animateBack.
            val fraction = animation.animatedValue as Float
            view.scrollTo((fraction * fromScrollX).toInt(), 0)
        }
    }
}
