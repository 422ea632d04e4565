/*
 * Handles touch input on one sticker view: a single-finger drag moves it, a two-finger gesture
 * scales and rotates it, and holding it past the long-press timeout shows a delete view. onTouch
 * passes every event first to the multi-touch detector and the tap detector, then acts on the
 * action type. DOWN saves the start point, the time and the sticker's starting transform. MOVE
 * translates the sticker and re-checks the long press. UP reports either onStickerGestureEnd or
 * onStickerGestureStart with that saved transform. The handlers share downX/downY,
 * activePointerId, downTime and isLongPressing, so each gesture must begin with ACTION_DOWN.
 */
package app.sticker.touch

import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.imageedit.PreviewInputToggle
import com.alvelix.imageeditlibrary.editimage2.view.BaseIMGEditView
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView
import com.qualatec.baselib.common.log.Logger
import gesture.MultiTouchGestureDetector
import imageedit.listener.StickerListener
import imageedit.tracking.StickerTouchTracker
import ja.burhanrashid52.photoeditor.Vector2D
import kotlin.math.abs

class StickerTouchHelper (
    private val deleteView: View?,
    private val parentView: BaseIMGEditView?,
    private val targetView: IMGStickerView,
    private val editListener: StickerListener?
) : View.OnTouchListener {

    // Touch state tracking
    var isConsumed = false
    /**
     * Set by checkLongPress once the delete view is in play; endLongPress clears it and calls
     * clearSticker.
     */
    private var isLongPressing = false
    /**
     * View-local position of the active pointer, set on DOWN and again when the active pointer
     * lifts; moveSticker measures each move from this fixed point.
     */
    private var downX = 0f
    private var downY = 0f
    private var initialRawX = 0f
    private var initialRawY = 0f
    /**
     * Sticker transform captured at DOWN and passed unchanged to the listener at UP.
     */
    private var initialTranslationX = 0f
    private var initialTranslationY = 0f
    private var initialRotation = 0f
    private var initialScale = 0f
    /**
     * Time of DOWN in milliseconds; checkLongPress sets it to -1 once the long press has fired, so
     * it fires once per gesture.
     */
    private var downTime = 0L
    /**
     * Sums of absolute move distances, cleared on ACTION_UP.
     */
    private var adjacentX = 0f
    private var adjacentY = 0f

    private val mLogTag = "IMGStickerTouchHelper"

    // Bounds of the delete view in screen coordinates
    private var mDeleteRect: Rect? = deleteView?.run { Rect(left, top, right, bottom) } ?: Rect(0, 0, 0, 0)

    // Configuration
    private val isTextSticker = targetView is IMGStickerTextView
    private val isRotationEnabled = true
    private val isTouchEnabled = true
    private val isScaleEnabled = true
    private var activePointerId = -1
    /**
     * Shared output buffer for getLocationOnScreen in both isInsideView and isOutsideImage.
     */
    private var screenLocation = IntArray(2)
    private val isMultiTouchEnabled = true

    // Touch detection

    private var touchSlop = ViewConfiguration.get(targetView.context).scaledTouchSlop

    /**
     * Gets every event before the action switch; while it reports a gesture in progress, dragging
     * is skipped.
     */
    private val scaleDetector = MultiTouchGestureDetector(ScaleRotateListener())
    /**
     * Takes its context from parentView, not from targetView.
     */
    private val gestureDetector = GestureDetector(parentView?.context, SingleTapListener())

    /**
     * reset logic long press
     */
    private fun endLongPress() {
        if (isLongPressing) {
            editListener?.clearSticker()
            isLongPressing = false
        }
    }

    /**
     * Move targetView according to the user's swipe
     * event.getX/event.getRawX get event of user on view
     */
    private fun moveSticker(currentX: Float, currentY: Float) {
        // Skipping the drag during a pinch stops the sticker from sliding while it is scaled or
        // rotated.
        if (scaleDetector.isInProgress()) {
            return
        }
        // Because event coordinates are relative to the sticker and the sticker moves with the
        // finger, the offset from the down point is the step since the last move. Example: down at
        // (50,40), move at (58,37), distance (8,-3).
        val distanceX = currentX - downX
        val distanceY = currentY - downY

        adjacentX += abs(distanceX)
        adjacentY += abs(distanceY)
        translateView(targetView, distanceX, distanceY)
        Logger.get().d(
            mLogTag,
            "-- ACTION_MOVE adjustTranslation -- distanceX = $distanceX , distanceY = $distanceY , touchSlop = $touchSlop "
        )
    }

    /**
     * Always false while the parent is busy. Otherwise true when the release point is inside the
     * delete view while it was shown, or when the sticker is judged to be outside the image.
     */
    private fun isOverDeleteArea(upRawX: Int, upRawY: Int, deleteShown: Boolean): Boolean {
            if (parentView != null && parentView.isBusy()) return false
            if (deleteView != null && deleteShown && isInsideView(deleteView, upRawX, upRawY)) return true
            // Runs even when the delete view is hidden, so releasing outside the image counts on
            // its own.
            if (isOutsideImage(upRawX, upRawY)) return true
            return false

    }

    /**
     * delete view visibility
     * @return true if visibility = VISIBLE, false otherwise
     */
    private val isDeleteViewVisible: Boolean
        get() = deleteView != null && deleteView.visibility == View.VISIBLE


    /**
     * Builds a rect from the view's left/top/right/bottom, shifts it by the view's screen
     * location, and tests the raw point against it.
     */
    private fun isInsideView(view: View?, x: Int, y: Int ) : Boolean {
        if (view != null) {
            // Get delete view  global coordinates
            mDeleteRect = Rect(view.left, view.top, view.right, view.bottom)
            view.getLocationOnScreen(screenLocation)
            mDeleteRect?.offset(screenLocation[0], screenLocation[1])

            return mDeleteRect?.contains(x, y) ?: false
        }
        return false
    }

    /**
     * RectF.intersect both tests overlap and shrinks rectF to the overlap, so the later contains
     * check uses the clipped area. Example: frame (0,0,1000,800) and sticker (900,700,1100,900)
     * overlap, so the result is false. Returns true when there is no frame, or when there is no
     * overlap and the point is outside.
     */
    private fun isOutsideImage(downRawX: Int, downRawY: Int): Boolean {
        val rectF =
            parentView?.getIMGImage()?.getFrame()
                ?.let { RectF(it.left, it.top, it.right, it.bottom) }
        val isIntersectImage = rectF?.intersect(targetView.frame) == true
        parentView?.getLocationOnScreen(screenLocation)
        rectF?.offset(screenLocation[0].toFloat(), screenLocation[1].toFloat())
        val isContains = rectF?.contains(downRawX.toFloat(), downRawY.toFloat()) == true
        return rectF == null ||  (!isIntersectImage && !isContains)
    }

    /**
     * check long press states
     * ACTION_DOWN -> down time -> long press detect -> notify listener
     * @param upRawX
     * @param upRawY
     */
    private fun checkLongPress(upRawX: Int, upRawY: Int) {
        if (parentView != null && parentView.isBusy()) {
            return
        }
        // The long press is only noticed on MOVE events; there is no timer, so a finger held
        // perfectly still triggers nothing.
        val remainderLongPress: Long = System.currentTimeMillis() - downTime
        val isHasLongPressed = remainderLongPress > ViewConfiguration.getLongPressTimeout()
        val hasDelete = isDeleteViewVisible
        // First time past the timeout while the delete view is hidden: show it, not highlighted,
        // and mark downTime so this branch does not repeat.
        if (downTime != -1L && isHasLongPressed && !hasDelete) {
            downTime = -1L
            isLongPressing = true
            editListener?.setDeleteViewVisible(true, false)
            return
        }
        // While the delete view is visible, each move sets the second flag to whether the finger
        // is over the delete view.
        if (hasDelete) {
            isLongPressing = true
            if (isInsideView(deleteView,upRawX  ,upRawY)) {
                editListener?.setDeleteViewVisible(true, true)
            } else {
                editListener?.setDeleteViewVisible(true, false)
            }
        }
    }


    /**
     * Always returns true, so the sticker consumes the whole gesture; the detectors see events
     * even when touch is disabled.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Stops ancestor views from taking over the gesture partway through, such as for
        // scrolling.
        targetView.requestDisallowInterceptTouchEvent(true)
        scaleDetector.onTouchEvent(view, event)
        gestureDetector.onTouchEvent(event)

        if (!isTouchEnabled) return true
        val action = event.action
        val upRawX = event.rawX.toInt()
        val upRawY = event.rawY.toInt()
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                StickerTouchTracker.onDown(view)
                Logger.get().d("IMGEditLogUtil","DWON_logDownCoordinate: view.frame = ${targetView.frame}, view.contentFrame = ${targetView.contentFrame}")
                PreviewInputToggle.disableUserInput()
                downTime = System.currentTimeMillis()
                downX = event.x
                downY = event.y
                initialRawX = event.rawX
                initialRawY = event.rawY

                initialTranslationX = targetView.translationX
                initialTranslationY = targetView.translationY
                initialRotation = targetView.rotation
                initialScale = targetView.scale

                // The first finger becomes the one that drags; later fingers only feed the scale
                // detector.
                activePointerId = event.getPointerId(0)
                // Raises the sticker above its siblings in drawing order.
                view.bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex returns -1 when the tracked pointer is not in this event, so
                // that move is ignored.
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                  StickerTouchTracker.beforeMove(view)
                    moveSticker(event.getX(pointerIndex), event.getY(pointerIndex))
                    StickerTouchTracker.afterMove(view)
                    // rawX/rawY come from the first pointer in the event, not necessarily the
                    // active one.
                    checkLongPress(upRawX,upRawY )
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                PreviewInputToggle.enableUserInput()
                // Extracts which pointer lifted, e.g. action 0x0106 gives index 1.
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // Moves tracking to the other finger and rebases downX/downY on it, so the
                    // next move does not jump by the distance between the two fingers.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    downX = event.getX(newPointerIndex)
                    downY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_UP -> {
                adjacentY = 0f
                adjacentX = adjacentY
                PreviewInputToggle.enableUserInput()
                activePointerId = -1
                // Read before endLongPress, whose clearSticker hides the delete view.
                val deleteShown = isDeleteViewVisible
                endLongPress()
                // Released over the delete area: report gesture end; otherwise report start unless
                // consumed.
                if (isOverDeleteArea(upRawX, upRawY, deleteShown)) {
                    editListener?.onStickerGestureEnd(targetView,initialTranslationX,initialTranslationY, initialRotation, initialScale )
                }  else if (!isConsumed){
                    editListener?.onStickerGestureStart(targetView,initialTranslationX,initialTranslationY, initialRotation, initialScale )
                }
                if (isConsumed) isConsumed = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel ends the long press but sends no gesture callback.
                StickerTouchTracker.onCancel(view)
                PreviewInputToggle.enableUserInput()
                activePointerId = -1
                endLongPress()
            }
        }
        return true
    }

    /**
     * onScaleBegin records the focus and the span vector between the fingers; each onScale applies
     * the detector's scale factor and the angle from that recorded span vector to the current one.
     */
    inner class ScaleRotateListener : MultiTouchGestureDetector.SimpleListener() {
        private var prevFocusX = 0f
        private var prevFocusY = 0f
        private val lastFocus = Vector2D()

        override fun onScaleBegin(
            view: View,
            detector: MultiTouchGestureDetector
        ): Boolean {
            prevFocusX = detector.getFocusX()
            prevFocusY = detector.getFocusY()
            lastFocus.set(detector.getCurrentSpanVector())
            // Returns isMultiTouchEnabled to the detector at gesture start.
            return isMultiTouchEnabled
        }

        override fun onScale(
            view: View,
            detector: MultiTouchGestureDetector
        ): Boolean {
            val transform = StickerTransform().apply {
                setScale(if (isScaleEnabled) detector.getScaleFactor() else 1f)
                setRotation(if (isRotationEnabled) Vector2D.getAngle(lastFocus, detector.getCurrentSpanVector()) else 0f)
                setPivotX( if (isTouchEnabled) detector.getFocusX() - prevFocusX else 0f)
                setPivotY(if (isTouchEnabled) detector.getFocusY() - prevFocusY else 0f)
                setTranslationX(prevFocusX)
                setTranslationY(prevFocusY)
            }
            // The tracker calls wrap the change so it can see the state before and after.
            StickerTouchTracker.beforeTransform(targetView)
            applyScaleRotation(
                targetView,
                transform.getScale(),
                transform.getRotation())
            StickerTouchTracker.afterTransform(targetView)
            // Returns the negation of isMultiTouchEnabled, which is false here.
            return !isMultiTouchEnabled
        }
    }

    private inner class SingleTapListener : GestureDetector.SimpleOnGestureListener(){
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Single tap up event
            return true
        }
    }


    companion object {
        // Helper method to normalize angle to [-180, 180]
        private fun normalizeAngle(angle: Float): Float {
            var normalizedAngle = angle
            if (angle > 180) {
                normalizedAngle -= 360
            } else if (angle < -180) {
                normalizedAngle += 360
            }
            return normalizedAngle
        }

        // Applies scale and rotation with angle normalization
        fun applyScaleRotation(view: IMGStickerView, scale: Float, rotation: Float) {
            // The gesture's rotation delta is added to the current rotation and then normalized.
            view.addScale(scale,false)
            view.rotation = normalizeAngle(view.rotation + rotation)
        }

        // Translates the view based on the transformed delta coordinates
        private fun translateView(view: View, deltaX: Float, deltaY: Float) {
            // mapVectors runs the local delta through the view's rotation and scale, ignoring
            // translation. Example: rotated 90° at scale 1, local (10,0) becomes (0,10) in parent
            // space.
            val deltaMatrix = floatArrayOf(deltaX, deltaY)
            view.matrix.mapVectors(deltaMatrix)
            view.setTranslationX(view.translationX + deltaMatrix[0])
            view.setTranslationY(view.translationY + deltaMatrix[1])
        }
    }

    /**
     * Plain holder for one onScale step; onScale reads back only scale and rotation.
     */
    private inner class StickerTransform {
        private var scale = 0f
        private var rotation = 0f
        private var pivotX = 0f
        private var pivotY = 0f
        private var translationX = 0f
        private var translationY = 0f

        fun getScale(): Float {
            return scale
        }

        fun setScale(scale: Float) {
            this.scale = scale
        }

        fun getRotation(): Float {
            return rotation
        }

        fun setRotation(rotation: Float) {
            this.rotation = rotation
        }

        fun setPivotX(pivotX: Float) {
            this.pivotX = pivotX
        }

        fun setPivotY(pivotY: Float) {
            this.pivotY = pivotY
        }

        fun setTranslationX(translationX: Float) {
            this.translationX = translationX
        }

        fun setTranslationY(translationY: Float) {
            this.translationY = translationY
        }

    }

}
