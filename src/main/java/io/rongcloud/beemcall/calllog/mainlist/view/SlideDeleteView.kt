/*
 * Makes a list row whose content layer slides sideways by changing the root's scrollX, to show a
 * delete button or, in edit mode, a select view. onTouchEvent sends DOWN, MOVE and UP/CANCEL to
 * onActionDown, onActionMove and onActionUp. The first records where the finger went down. The
 * second picks one drag direction per gesture and maps the finger distance to an offset capped at
 * the delete width. The third snaps fully open or shut and reports the result through
 * onFlagDelete. Right-to-left layouts flip the sign of every offset.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import util.ResourceUtils
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.databinding.LayoutSlideDeleteBinding
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SlideDeleteView : FrameLayout,Taggable {
    override val TAG = "SlideDeleteView"
    val binding =
        LayoutSlideDeleteBinding.inflate(LayoutInflater.from(context), this, true)
    val downPostion = Point()
    /**
     * The direction chosen for the current gesture, or null until the finger has moved far enough.
     * A non-null value also stops the click on release.
     */
    var dragCall: ((Point, MotionEvent) -> Unit)? = null
    private var editMode = false
    var startAnim: Animator? = null
    var endAnim: Animator? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Called before a new animation so that two animators never drive scrollX at once.
     */
    fun cancelAnimations() {
        startAnim?.cancel()
        endAnim?.cancel()
    }

    /**
     * Example in a left-to-right layout with a delete width of 200: down at x 500, rawX 300 gives
     * 500 - 300 - 50 = 150, so the offset is 150. In right-to-left the offset is -(200 - 150) =
     * -50, which closes an open row toward 0.
     */
    fun dragLeft(downPostion: Point, event: MotionEvent) {
        val deleteWidth = getDeleteViewWidth().toFloat()
        val minValue = min(deleteWidth, max(downPostion.x - event.rawX - 50, 0f))
        val remaining = deleteWidth - minValue
        logTextWithTag("leftDrag:${remaining}")
        setScrollOffset(((if (ResourceUtils.isRtlLayout()) -remaining else minValue)).toInt())
    }

    /**
     * Example: delete width 200, down at x 300, rawX 450 gives 100. In left-to-right the offset is
     * 200 - 100 = 100, which closes the row. In right-to-left it is -100, which opens it.
     */
    fun dragRight(downPostion: Point, event: MotionEvent) {
        val minValue = min(getDeleteViewWidth().toFloat(), max(0f, event.rawX - downPostion.x - 50))
        logTextWithTag("rightDrag:${minValue}")
        setScrollOffset(
            ((if (ResourceUtils.isRtlLayout()) -minValue else (getDeleteViewWidth() - minValue))).toInt()
        )
    }


    /**
     * A direction is chosen only after moving more than 100 px. Since that test has passed, the
     * second branch means the finger moved more than 100 px right. Dragging toward the closing
     * side is allowed only when the row is already open.
     */
    @Suppress("SuspiciousCallableReferenceInLambda")
    fun onActionMove(event: MotionEvent): Boolean {
        val of = downPostion.x - event.rawX
        logTextWithTag(
            "SlideDeleteView offset:$of downPostion.x:${downPostion.x} event.rawX:${event.rawX}"
        )
        if (dragCall == null) {
            if (abs(of) > 100) {
                if (of > 100 &&
                    (!ResourceUtils.isRtlLayout()
                            || binding.root.scrollX < 0)
                ) {
                    dragCall = this::dragLeft
                } else if (of < 100 &&
                    (ResourceUtils.isRtlLayout()
                            || binding.root.scrollX > 0)
                ) {
                    dragCall = this::dragRight
                }
            }
        }
        if (dragCall != null) {
            setBackgroundColor(
                resources.getColor(R.color.call_log_item_bg)
            )
            this@SlideDeleteView.dragCall?.invoke(downPostion, event)
            return true
        }
        return false
    }

    /**
     * Clears the previous gesture's direction and shows the pressed background until a drag starts
     * or the finger lifts.
     */
    fun onActionDown(event: MotionEvent) {
        downPostion.x = event.rawX.toInt()
        downPostion.y = event.rawY.toInt()
        dragCall = null
        setBackgroundColor(
            resources.getColor(R.color.common_business_color_F5F6F7_night_2A2A2A)
        )
    }

    /**
     * Also runs on ACTION_CANCEL. Example with width 200: scrollX 120 is past 100, so the row
     * snaps to 200 and reports true. At 80 it closes and reports false. The click fires only on a
     * real UP with no drag.
     */
    fun onActionUp(event: MotionEvent): Boolean {
        setBackgroundColor(
            resources.getColor(R.color.call_log_item_bg)
        )
        val exceedMaxWidth =
            if (ResourceUtils.isRtlLayout()) binding.root.scrollX < -getDeleteViewWidth() / 2 else binding.root.scrollX > getDeleteViewWidth() / 2
        if (exceedMaxWidth) {
            setScrollOffset(
                if (ResourceUtils.isRtlLayout()) -getDeleteViewWidth() else getDeleteViewWidth()
            )
            onFlagDelete?.invoke(true)
        } else {
            onFlagDelete?.invoke(false)
            setScrollOffset(0)
        }
        if (dragCall != null) {
            return true
        }
        if (event.action == MotionEvent.ACTION_UP) {
            callOnClick()
        }
        return false
    }


    /**
     * Scrolls the inflated root, not this frame, so only the content slides while this view's
     * background stays in place.
     */
    fun setScrollOffset(x: Int) {
        binding.root.scrollX = x
        binding.root.invalidate()
    }

    /**
     * Returning true on DOWN is what lets MOVE and UP arrive. In edit mode the touch only replays
     * the slide and is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (editMode) {
            showEditModeWithAnim()
            return false
        }
        return when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                onActionUp(event)
                true
            }
            MotionEvent.ACTION_UP -> {
                onActionUp(event)
                true
            }
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
            }
            else -> {
                true
            }
        }
    }

    /**
     * A negative scrollX in left-to-right moves the content right, which shows the select view.
     * The posted check repeats every 100 ms while the offset differs from the target.
     */
    fun showEditMode() {
        editMode = true;
        val value = if (ResourceUtils.isRtlLayout()) getSelectViewWidth() else -getSelectViewWidth()
        setScrollOffset(value)
        val callLog = binding.content.callLog
        logTextWithTag("showEditMode:${callLog?.callTime}")
        // Retry until the scroll offset has actually been applied
        postDelayed(
            {
                if (binding.root.scrollX != value) {
                    showEditMode()
                }
            }, 100
        )
    }

    /**
     * A view that is not attached falls back to the instant version. When attached, "ScrollX"
     * drives setScrollX on the root over 400 ms.
     */
    fun showEditModeWithAnim() {
        logTextWithTag("showEditModeWithAnim isAttachedToWindow:$isAttachedToWindow")
        if (!isAttachedToWindow) {
            showEditMode()
            return
        }
        editMode = true;
        cancelAnimations()
        startAnim = ObjectAnimator.ofInt(
            binding.root,
            "ScrollX",
            if (ResourceUtils.isRtlLayout()) getSelectViewWidth() else -getSelectViewWidth()
        ).setDuration(400)
        startAnim?.start()
    }

    var onFlagDelete: ((Boolean) -> Unit)? = null
    /**
     * A width of 0 means not yet measured, so the measured width is read again on each call until
     * it is nonzero. The companion field then shares it across all rows.
     */
    private fun getSelectViewWidth(): Int {
        if (selectViewWidth == 0) {
            selectViewWidth = binding.selectView.measuredWidth
        }
        return selectViewWidth
    }

    private fun getDeleteViewWidth(): Int {
        if (deleteViewWidth == 0) {
            deleteViewWidth = binding.delete.measuredWidth
        }
        return deleteViewWidth
    }

    companion object {
        // Cached widths shared by all items
        var selectViewWidth = 0
        var deleteViewWidth = 0
    }
}
