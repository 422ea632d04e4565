/*
 * Hosts one MeetingVideoBaseView as a full-size child of a RelativeLayout and drags it within a
 * WindowManager window. The container intercepts every touch and passes it to FloatTouchHandler
 * along with windowManger and windowParams. Clicks that the handler recognizes go to the listener
 * set through setOnClickListener, with this view as the source. The video's coroutine scope comes
 * from a lazily created MeetingAppModel, whose child coroutines are cancelled on detach.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.history

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import app.util5.AppContext
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.app.MeetingAppModel
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.floating.FloatConfig
import floatingtouch.FloatTouchHandler
import app.hook.SafeInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

class MeetingFloatingVideoView : RelativeLayout {
    private val windowManger: WindowManager by lazy {
        SafeInvoker.safeGetSystemService(
            context,
            Context.WINDOW_SERVICE
        ) as WindowManager
    }
    val config = FloatConfig()
    val touchHandler = FloatTouchHandler(context, config)
    /**
     * The caller must assign this before the first touch arrives, because onTouchEvent reads it
     * for every non-null event and an unset lateinit throws.
     */
    lateinit var windowParams: WindowManager.LayoutParams
    /**
     * Created on first access and used only to supply videoItem's coroutine scope.
     */
    private val appViewModel by lazy { MeetingAppModel(AppContext.getInstance().application) }
    lateinit var videoItem: MeetingVideoBaseView

    /**
     * The listener is kept here instead of being passed to super, so only touchHandler's click
     * callback calls it.
     */
    private var clickListener: OnClickListener? = null

    constructor(context: Context?) : super(context) {
        initVideoItem()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initVideoItem()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initVideoItem()
    }

    /**
     * Every constructor calls this, so videoItem is always set once construction finishes.
     */
    fun initVideoItem() {
        videoItem = object : MeetingVideoBaseView(context) {
            override fun onVideoViewInitialize(videoView: ScaleVideoView) {
                super.onVideoViewInitialize(videoView)
                videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            }

            override val coroutineScope: CoroutineScope
                get() = appViewModel.viewModelScope
        }
        // Index 0 keeps the video beneath any other children.
        addView(videoItem, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoItem.applyCardStyle(R.color.color_152B38, 64f, false)
        touchHandler.setOnClickListener { view ->
            clickListener?.let {
                it.onClick(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { touchHandler.handleTouch(this, it, windowManger, windowParams) }
        // While config.isDrag is true the event is consumed, so the drag keeps receiving moves;
        // otherwise default handling decides.
        return config.isDrag || super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always true, so no child, including the video, receives touches directly, and every
        // event reaches touchHandler through onTouchEvent.
        return true
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the scope's child coroutines are cancelled, so the same scope can still launch work
        // if the view is attached again.
        appViewModel.viewModelScope.coroutineContext.cancelChildren()
    }

}
