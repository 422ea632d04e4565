/*
 * Builds a camera recording screen in code: a CameraX preview with a placeholder image over it, a
 * capture button, gallery and camera-switch icons, a reminder text and a recording-time label.
 * Capture-button callbacks drive the CameraViewModel (start, stop, take picture, discard) and
 * notify the CameraViewListener. applyRecordStatus builds fade animators that the listener is
 * expected to run. Preview touches become pinch-zoom, tap-to-focus and double-tap camera switching
 * unless paused. Between startCapture and stopCapture, accelerometer readings become a 0, 90, 180
 * or 270 rotation for the view model, so setCameraViewModel must be called before any callback,
 * touch or sensor event arrives.
 */
package com.qualatec.im.feature.sight.record

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.Rational
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.GestureDetectorCompat

import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R

import display.DisplayUtils
import app.hook.SafeInvoker
import app.util5.DensityUtils

/**
 * Creates its whole child hierarchy in init through setupViews and listens to the accelerometer
 * itself as a SensorEventListener.
 */
class CameraXView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    mContext, attrs, defStyleAttr
), SensorEventListener {

    /**
     * 录制界面事件监听
     */
    interface CameraViewListener {

        /**
         * 是否需要拦截录制事件
         */
        fun shouldInterceptCapture(): Boolean

        /**
         * 切换录制状态
         */
        fun animateStatus(status: RecordStatus, animators: MutableList<Animator>)

        /**
         * 点击相册
         */
        fun onGalleryClick()

        /**
         * 开始录制
         */
        fun onRecordStart()

        /**
         * 手指抬起
         */
        fun onTouchUp()
    }

    /**
     * Created in addPreviewView and readable from outside; its height is fixed to a 16:9 ratio
     * after the first layout pass.
     */
    lateinit var previewView: PreviewView
        private set

    /**
     * Assigned only through setCameraViewModel; any capture callback, icon click, touch or sensor
     * event that reaches it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraViewModel: CameraViewModel

    private lateinit var placeholderView: ImageView
    private lateinit var mCaptureButton: CaptureButton
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var mReminderToast: TextView
    private lateinit var progressTimeView: TextView
    private lateinit var mImageViewSwitch: ImageView
    private lateinit var mImageViewToGallery: ImageView

    /**
     * False by default, so onTakePicture does nothing until setSupportCapture(true) is called.
     */
    private var supportCapture = false
    /**
     * Compared with progress values that setProgressText formats as seconds; defaults to 300 in
     * init and is kept in sync with the capture button by setMaxRecordDuration.
     */
    private var maxRecordDuration = 0
    /**
     * Reset to 0 on start, retry, cancel and reset; only onEndRecord stores a real length, which
     * is then passed to setRecordTime.
     */
    private var recordDuration: Long = 0
    /**
     * Once progress comes within this many units of maxRecordDuration, updateProgress switches the
     * label from elapsed to remaining time.
     */
    private val countdownThreshold: Int
    private var cameraViewListener: CameraViewListener? = null

    private val iconSize: Int
    private val iconMargin: Int
    private val iconMarginBottom: Int

    /**
     * Obtained once in init and used to register and unregister this view as the accelerometer
     * listener.
     */
    private val sensorManager: SensorManager
    /**
     * Nullable: getDefaultSensor returns null on devices without an accelerometer.
     */
    private val accelerometer: Sensor?
    private var lastSensorTime: Long = 0

    /**
     * When true, preview touches bypass both gesture detectors. It is set on record start and
     * picture capture, cleared on retry, and can also be set through setPause.
     */
    private var pause = false
    /**
     * Filled by captureSnapshot and consumed at most once by showSnapshot.
     */
    private var snapshot: Bitmap? = null

    private val context: Context = mContext

    /**
     * The dimensions and sensor fields are assigned before setupViews because the icon builders
     * read iconSize, iconMargin and iconMarginBottom. The capture listener is attached afterwards
     * because it needs mCaptureButton to exist.
     */
    init {
        iconSize = resources.getDimensionPixelSize(R.dimen.sight_record_top_icon_size)
        iconMargin = resources.getDimensionPixelSize(R.dimen.sight_record_top_icon_margin)
        maxRecordDuration = 300
        countdownThreshold = 10
        iconMarginBottom =
            resources.getDimensionPixelSize(R.dimen.sight_record_top_icon_margin_bottom)
        // If the service comes back null, this cast throws during construction.
        sensorManager = SafeInvoker.safeGetSystemService(mContext, Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        setupViews()
        // Translates capture-button events into view model calls, status animations and listener
        // notifications.
        mCaptureButton.setCaptureListener(object : CaptureButton.CaptureListener {
            // Intercepts only when a listener is set and reports true; with no listener, capture
            // always proceeds.
            override fun shouldIntercept(): Boolean {
                if (cameraViewListener != null) {
                    if (cameraViewListener!!.shouldInterceptCapture()) {
                        Logger.get().i(
                            "CameraView_X",
                            "CaptureButton.CaptureListener intercept, but intercept by cameraViewListener"
                        )
                        return cameraViewListener!!.shouldInterceptCapture()
                    }
                }
                return false
            }

            override fun cancel(needPreview: Boolean) {
                mCaptureButton.visibility = View.VISIBLE
                recordDuration = 0
            }

            // The reminder is hidden and gestures are paused before recording starts, so zoom and
            // focus cannot fire while recording. Tools then fade out, the label shows 00:00 and
            // the listener is told last.
            override fun onStartRecord() {
                recordDuration = 0
                mReminderToast.visibility = View.GONE
                setPause(true)
                cameraViewModel.startRecording()
                applyRecordStatus(RecordStatus.START_RECORD)
                updateProgress(0, maxRecordDuration)
                cameraViewListener?.onRecordStart()
            }

            // The status animation runs first. The shorter flag is set before stopRecording and
            // the file is then discarded; preview gestures are re-enabled.
            override fun onRetryRecord() {
                applyRecordStatus(RecordStatus.RETRY_RECORD)
                cameraViewModel.setShorter(true)
                setPause(false)
                cameraViewModel.stopRecording()
                cameraViewModel.discardVideo()
                recordDuration = 0
            }

            // Pauses gestures only when picture capture is supported; otherwise a tap is ignored.
            override fun onTakePicture() {
                if (supportCapture) {
                    setPause(true)
                    cameraViewModel.takePicture()
                }
            }

            // Only the current value and the duration reach the label.
            override fun onProgress(progress: Int, progressValue: Int, duration: Int) {
                updateProgress(progressValue, duration)
            }

            // The shorter flag and the final time are handed to the model before stopRecording is
            // called.
            override fun onEndRecord(duration: Long) {
                applyRecordStatus(RecordStatus.END_RECORD)
                recordDuration = duration
                cameraViewModel.setShorter(false)
                cameraViewModel.setRecordTime(recordDuration)
                cameraViewModel.stopRecording()
            }

            // Discards the recorded video and shows the reminder again for another five seconds.
            override fun onRecordReset(needPreview: Boolean) {
                cameraViewModel.discardVideo()
                recordDuration = 0
                showReminderToast()
            }
        })
    }

    /**
     * Places white, shadowed 14dp text centred at the bottom, 6dp above the edge; its text comes
     * from setToastString.
     */
    private fun createReminderToast() {
        mReminderToast = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_sight_white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setShadowLayer(
                16f, 0f, 2f,
                ContextCompat.getColor(context, R.color.color_sight_record_reminder_shadow)
            )
            val paddingH = resources.getDimension(R.dimen.sight_text_view_padding_horizontal).toInt()
            val paddingV = resources.getDimension(R.dimen.sight_text_view_padding_vertical).toInt()
            setPadding(paddingH, paddingV, paddingH, paddingV)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_HORIZONTAL, TRUE)
                addRule(ALIGN_PARENT_BOTTOM, TRUE)
                bottomMargin = DensityUtils.dip2px(6f)
            }
        }
    }

    /**
     * Sits at the bottom end corner. Which side gets iconMargin depends on isRtlLocale, and a tap
     * asks the view model to switch cameras.
     */
    private fun createSwitchCameraButton() {
        mImageViewSwitch = ImageView(context).apply {
            layoutParams = if (isRtlLocale()) {
                LayoutParams(iconSize, iconSize).apply {
                    addRule(ALIGN_PARENT_END, TRUE)
                    addRule(ALIGN_PARENT_BOTTOM, TRUE)
                    setMargins(iconMargin, 0, 0, iconMarginBottom)
                }
            } else {
                LayoutParams(iconSize, iconSize).apply {
                    addRule(ALIGN_PARENT_END, TRUE)
                    addRule(ALIGN_PARENT_BOTTOM, TRUE)
                    setMargins(0, 0, iconMargin, iconMarginBottom)
                }
            }
            setImageResource(R.drawable.beem_conversation_btn_simplegallery_switch_camera)
            setOnClickListener {
                cameraViewModel.switchCamera()
            }
        }
    }

    /**
     * Sits at the bottom start corner, with margins chosen by locale direction; a tap is only
     * forwarded to the listener, if one is set.
     */
    private fun createGalleryButton() {
        mImageViewToGallery = ImageView(context).apply {
            layoutParams = if (isRtlLocale()) {
                LayoutParams(iconSize, iconSize).apply {
                    addRule(ALIGN_PARENT_START, TRUE)
                    addRule(ALIGN_PARENT_BOTTOM, TRUE)
                    setMargins(0, 0, iconMargin, iconMarginBottom)
                }
            } else {
                LayoutParams(iconSize, iconSize).apply {
                    addRule(ALIGN_PARENT_START, TRUE)
                    addRule(ALIGN_PARENT_BOTTOM, TRUE)
                    setMargins(iconMargin, 0, 0, iconMarginBottom)
                }
            }
            setImageResource(R.drawable.beem_conversation_btn_simplegallery_to_gallery)
            setOnClickListener {
                cameraViewListener?.onGalleryClick()
            }
        }
    }

    /**
     * Order matters. The capture button is built first because createProgressTimeView anchors
     * ABOVE its id. addPreviewView inserts the preview at index 0 and the placeholder at 1, so
     * every control added afterwards draws on top of them.
     */
    private fun setupViews() {
        setWillNotDraw(false)
        setBackgroundColor(Color.BLACK)
        mCaptureButton = CaptureButton(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_HORIZONTAL, TRUE)
                addRule(ALIGN_PARENT_BOTTOM, TRUE)
                // 108 - 45 gives a 63dp bottom margin.
                bottomMargin = DensityUtils.dp2px(getContext(), 108f - 45f)
            }
            id = R.id.rc_sight_record_bottom
            // supportCapture is still false at this point; setSupportCapture updates the button
            // later.
            setSupportCapture(supportCapture)
        }
        createReminderToast()
        createGalleryButton()
        createSwitchCameraButton()
        createProgressTimeView()
        addPreviewView()
        initGestureDetectors()
        addView(mCaptureButton)
        addView(mImageViewToGallery)
        addView(mImageViewSwitch)
        addView(mReminderToast)
        showReminderToast()
    }

    /**
     * Blocks the gallery and switch icons and preview taps while recording; a view that is not
     * clickable still receives touch listener events.
     */
    private fun setControlsClickable(isClick: Boolean) {
        mImageViewToGallery.isClickable = isClick
        mImageViewSwitch.isClickable = isClick
        previewView.isClickable = isClick
    }

    private fun isRtlLocale(): Boolean {
        return TextUtilsCompat.getLayoutDirectionFromLocale(getContext().resources.configuration.locale) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Counterpart of startCapture: stops rotation updates and tells the capture button to stop.
     */
    fun stopCapture() {
        sensorManager.unregisterListener(this, accelerometer)
        mCaptureButton.stop()
    }

    /**
     * Rotation updates begin here at SENSOR_DELAY_NORMAL; onSensorChanged throttles them further.
     */
    fun startCapture() {
        previewView.visibility = View.VISIBLE
        sensorManager.registerListener(
            this, accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun disableCapture() {
        mCaptureButton.setEnable(false)
        mCaptureButton.setActive(false)
    }

    /**
     * Resets the button before enabling it, so it returns to its initial state.
     */
    fun enableCapture() {
        mCaptureButton.reset()
        mCaptureButton.setEnable(true)
    }

    /**
     * Skipped before layout, when the preview has no size. getBitmap can return null when no frame
     * is available. A thrown IllegalArgumentException leaves any earlier snapshot in place.
     */
    fun captureSnapshot() {
        if (previewView.width == 0 || previewView.height == 0) {
            return
        }
        try {
            val bitmap = previewView.bitmap
            if (null != bitmap) {
                snapshot =
                    Bitmap.createScaledBitmap(bitmap, previewView.width, previewView.height, false)
            }
        } catch (ignored: IllegalArgumentException) {
        }
    }

    /**
     * isStart is true for every status except START_RECORD. For START_RECORD the controls become
     * unclickable, both icons get a false animator over 200 ms and the time label a true animator
     * over 250 ms. Any other status reverses these and uses 250 and 300 ms. The animators are only
     * built here: with no listener set, none of them runs.
     */
    private fun applyRecordStatus(status: RecordStatus) {
        val isStart = status != RecordStatus.START_RECORD
        setControlsClickable(isStart)
        val factory = AlphaAnimatorFactory()
        val toolsDuration: Long = if (isStart) 250 else 200
        val progressDuration: Long = if (isStart) 300 else 250
        val animatorList = ArrayList<Animator>()
        animatorList.add(factory.createAlphaAnimator(mImageViewToGallery, isStart, toolsDuration))
        animatorList.add(factory.createAlphaAnimator(mImageViewSwitch, isStart, toolsDuration))
        animatorList.add(factory.createAlphaAnimator(progressTimeView, !isStart, progressDuration))
        cameraViewListener?.animateStatus(status, animatorList)
    }

    /**
     * Splits seconds into zero-padded parts, e.g. 75 gives "01" and "15". The monospace spans
     * cover the first minStr.length characters and everything after one following character, which
     * matches a formatted string that starts with the minutes and a single separator.
     */
    private fun setProgressText(progressValue: Int) {
        val minutes = progressValue / 60
        val seconds = progressValue % 60
        val minStr = if (minutes < 10) "0$minutes" else minutes.toString()
        val secStr = if (seconds < 10) "0$seconds" else seconds.toString()
        val progressText = SpannableString(context.resources.getString(R.string.record_progress_time, minStr, secStr))
        progressText.setSpan(
            TypefaceSpan("monospace"),
            0,
            minStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        progressText.setSpan(
            TypefaceSpan("monospace"),
            minStr.length + 1,
            progressText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        progressTimeView.text = progressText
    }

    /**
     * With max 300 and threshold 10: progress 289 gives 299 < 300 and shows elapsed 04:49.
     * Progress 290 reaches 300, so duration - 290 is shown, which is 00:10 when duration is 300.
     */
    private fun updateProgress(progressValue: Int, duration: Int) {
        if (countdownThreshold + progressValue >= maxRecordDuration) {
            setProgressText(duration - progressValue)
        } else {
            setProgressText(progressValue)
        }
    }

    /**
     * Visible for 5000 ms; the hide runs from the reminder view's own message queue.
     */
    private fun showReminderToast() {
        mReminderToast.visibility = View.VISIBLE
        mReminderToast.postDelayed({ hideReminderToast() }, 5000)
    }

    private fun hideReminderToast() {
        mReminderToast.visibility = View.GONE
    }

    /**
     * Samples are throttled to one every 200 ms. x dominates when |x| > 6 and |y| < 4, giving 270
     * for positive x and 90 for negative. y dominates under the mirrored test, giving 0 or 180.
     * For example x = 9.5, y = 0.5 yields 270. A flat or diagonal device matches neither test and
     * reports 0.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastSensorTime < 200) return
        lastSensorTime = currentTime
        val x = event.values[0]
        val y = event.values[1]
        var rotation = 0
        if (kotlin.math.abs(x) > 6f && kotlin.math.abs(y) < 4f) {
            rotation = if (x > 0) 270 else 90
        } else if (kotlin.math.abs(y) > 6f && kotlin.math.abs(x) < 4f) {
            rotation = if (y > 0) 0 else 180
        }
        cameraViewModel.setSensorRotation(rotation)
    }

    /**
     * Accuracy changes are ignored; only the raw x and y values matter.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun setCameraViewModel(viewModel: CameraViewModel) {
        this.cameraViewModel = viewModel
    }

    /**
     * Shows the stored frame in the placeholder, then drops the reference in every case, so a
     * second call shows nothing new.
     */
    fun showSnapshot() {
        if (snapshot != null) {
            placeholderView.visibility = View.VISIBLE
            placeholderView.setImageBitmap(snapshot)
        }
        snapshot = null
    }

    /**
     * Keeps the countdown check here and the button's own limit in sync.
     */
    fun setMaxRecordDuration(duration: Int) {
        maxRecordDuration = duration
        mCaptureButton.setMaxRecordDuration(duration)
    }

    fun setSupportCapture(support: Boolean) {
        supportCapture = support
        mCaptureButton.setSupportCapture(support)
    }

    fun setToastString(toastString: String?) {
        mReminderToast.text = toastString
    }

    /**
     * The placeholder stays visible for 300 ms before it is hidden.
     */
    fun hidePlaceholderDelayed() {
        placeholderView.postDelayed({ hidePlaceholder() }, 300)
    }

    private fun hidePlaceholder() {
        placeholderView.visibility = View.GONE
    }

    /**
     * onDown returns true so the detector keeps receiving the rest of the gesture. onSingleTapUp
     * fires on each tap, including the first tap of a double tap, so a double tap can focus and
     * also switch cameras.
     */
    private fun initGestureDetectors() {
        scaleGestureDetector = ScaleGestureDetector(
            getContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    cameraViewModel.handleZoom(detector)
                    return true
                }
            }
        )
        gestureDetector = GestureDetectorCompat(
            getContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    cameraViewModel.startFocus(previewView, e)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    cameraViewModel.switchCamera()
                    return true
                }
            })
    }

    /**
     * The preview fills the width. After the first layout its height becomes width * 16 / 9, e.g.
     * 1080 px wide gives 1920 px. The placeholder is given the same LayoutParams object, so it
     * matches the preview's size and position.
     */
    private fun addPreviewView() {
        previewView = PreviewView(context)
        placeholderView = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(CENTER_IN_PARENT, TRUE)
        previewView.layoutParams = layoutParams
        previewView.post {
            val width = previewView.width
            val height = width * aspectRatio.numerator / aspectRatio.denominator
            previewView.layoutParams.height = height
            placeholderView.layoutParams = previewView.layoutParams
        }
        // The scale detector always sees the event first; the tap detector sees it only when no
        // pinch is in progress and its result then replaces the scale result. onTouchUp fires on
        // every ACTION_UP, even while paused.
        previewView.setOnTouchListener { _, event ->
            val handled = if (!pause) {
                var result = scaleGestureDetector.onTouchEvent(event)
                if (!scaleGestureDetector.isInProgress) {
                    result = gestureDetector.onTouchEvent(event)
                }
                result
            } else false
            if (event.actionMasked == MotionEvent.ACTION_UP) cameraViewListener?.onTouchUp()
            handled
        }
        addView(previewView, 0)
        addView(placeholderView, 1)
        placeholderView.visibility = GONE
    }

    /**
     * Anchored above the capture button by id, so that button must already have its id. Alpha
     * starts at 0 until applyRecordStatus fades it in. The 7sp size is converted to pixels and
     * applied as COMPLEX_UNIT_PX.
     */
    private fun createProgressTimeView() {
        progressTimeView = TextView(context)

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE)
        layoutParams.addRule(ABOVE, mCaptureButton.id)
        layoutParams.bottomMargin = DisplayUtils.spToPx(context, 17f)
        progressTimeView.layoutParams = layoutParams

        progressTimeView.setTextColor(ContextCompat.getColor(context, R.color.color_white))
        progressTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(context, 7f).toFloat())
        val horizontalPadding = DisplayUtils.dpToPx(context, 10f)
        val verticalPadding = DisplayUtils.dpToPx(context, 4f)
        progressTimeView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        progressTimeView.setBackgroundResource(R.drawable.photo_progress_layout_bg)
        progressTimeView.alpha = 0f
        addView(progressTimeView)
    }

    /**
     * Passing null stops notifications; every call site uses a safe call or a null check.
     */
    fun setCameraViewListener(cameraViewListener: CameraViewListener?) {
        this.cameraViewListener = cameraViewListener
    }

    /**
     * Only gates preview gestures; recording and the sensor are unaffected.
     */
    fun setPause(pause: Boolean) {
        this.pause = pause
    }

    companion object {
        /**
         * Used as height over width when sizing the preview in addPreviewView.
         */
        private val aspectRatio = Rational(16, 9)
    }
}
