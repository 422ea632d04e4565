/*
 * Displays the small user of a pager item in a floating window and reacts to video pool events.
 * The window owns one MeetingVideoBaseView, built in initVideoItem. attachAndShow makes that view
 * the single child and shows the window; clearAndHide removes it and sets the window GONE. Pool
 * callbacks go through three paths. bindItemUser binds user info only. bindTinyUser attaches and
 * binds info plus resources, or unbinds and hides when there is no small user. bindTinyRenderer
 * binds and preloads instead. A tap swaps the main and tiny screens through the current model,
 * ignoring repeat taps within 300 ms.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.tiny

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.widget.floating.FloatingLayout
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope
import app.util5.ClickThrottle
import meeting.video.pool.VideoPoolListener

class MeetingTinyVideoItem : FloatingLayout, VideoPoolListener {

    /**
     * One LayoutParams instance is reused each time videoItem is re-added as the child.
     */
    private val itemLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    constructor(context: Context) : super(context) {
        initVideoItem()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initVideoItem()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initVideoItem()
    }

    /**
     * Binds user info only and never attaches or shows the view, so a hidden window stays hidden
     * here.
     */
    override fun onItemAdded(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        bindItemUser(item, entry)
    }

    override fun onItemRemoved(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        bindItemTiny(item, entry)
    }

    /**
     * Preloads instead of binding resources; with no small user it unbinds and hides the window.
     */
    override fun onItemUpdated(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        this.bindTinyRenderer(item.smallUserItem, entry)
    }

    override fun onItemDeleted(item: MeetingPagerItem<RCRTCVideoView>) {
        bindItemTiny(item, "onPageScrollReset")
    }

    override fun onShow() {
    }

    override fun hide() {
        clearAndHide()
    }

    override fun onRefresh() {
        clearAndHide()
    }

    override fun onDestroy() {
        clearAndHide()
    }

    /**
     * Hides first, then unbinds resources, tagged with the error reason.
     */
    override fun onError(reason: String) {
        clearAndHide()
        videoItem.unbindResource(reason)
    }

    /**
     * Does nothing when no user is bound. Otherwise the bound user is captured before unbinding,
     * the view is detached, resources are unbound, the view is re-attached, and the same user is
     * fully bound again.
     */
    override fun onClear() {
        videoItem.getBindedItem()?.let {
            clearAndHide()
            videoItem.unbindResource("PageRotate")
            attachAndShow()
            bindSmallUser(it, "PageRotate")
        }
    }

    /**
     * Read on every access, so it follows whichever model QuataLiaManager currently returns.
     */
    val viewModel: QuataLiaModel
        get() = QuataLiaManager.currentModel()

    /**
     * Assigned in initVideoItem, which every constructor calls.
     */
    lateinit var videoItem: MeetingVideoBaseView

    fun bindItemUser(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        val tinyUserItem = item.smallUserItem
        if (tinyUserItem != null) {
            // 显示视频
            videoItem.bindItem(item.smallUserItem!!, -1, entry)
        } else {
            // Without a small user, resources are unbound but the window is neither detached nor
            // hidden.
            videoItem.unbindResource("bind Info None Tiny User")
        }
    }

    fun bindItemTiny(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        bindTinyUser(item.smallUserItem, entry)
    }

    fun bindSmallUser(
        smallUserItem: MeetingUserItem<RCRTCVideoView>?,
        entry: String,
    ) {
        bindTinyUser(smallUserItem, entry)
    }

    fun bindTinyUser(tiny: MeetingUserItem<RCRTCVideoView>?, entry: String) {
        if (tiny != null) {
            // 显示视频
            attachAndShow()

            // Every binding in this class passes page -1.
            videoItem.bindItem(tiny, -1, entry)
            videoItem.bindResource(tiny, -1, entry)
        } else {
            videoItem.unbindResource("bindResource None Tiny User: $entry")
            clearAndHide()
        }
    }

    fun clearAndHide() {
        // The guards here and in attachAndShow keep videoItem attached at most once, because
        // adding a view that already has a parent throws IllegalStateException.
        if (childCount > 0) {
            removeAllViews()
        }
        visibility = View.GONE
    }

    fun attachAndShow() {
        if (childCount <= 0) {
            addView(videoItem, 0, itemLayoutParams)
        }
        visibility = View.VISIBLE
    }

    fun initVideoItem() {
        val context = context
        // An anonymous subclass tunes the renderer and layouts for the small window.
        videoItem = object : MeetingVideoBaseView(context) {

            private fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }

            override fun onVideoViewInitialize(videoView: ScaleVideoView) {
                super.onVideoViewInitialize(videoView)
                // Layers this surface above other media surfaces, and the aspect-fill scaling
                // crops the video to fill the small frame.
                videoView.setZOrderMediaOverlay(true)
                videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                // The listener returns false, so touches are not consumed here and normal touch
                // handling continues.
                videoView.setOnTouchListener { v, event -> onTouch(v, event) }
            }

            // After the base class hides its views, only the small-window role layout is shown.
            // The normal role views are then hidden and their references dropped, so later
            // null-safe accesses skip them.
            override fun hideAllViews() {
                super.hideAllViews()

                // 显示小窗专属Role Layout
                videoItem.userTinyRoleLayout?.visibility = View.VISIBLE
                // 隐藏普通视图 Role Layout
                videoItem.userInfoRoleSpeaker?.visibility = View.GONE
                videoItem.userInfoRoleHost?.visibility = View.GONE

                videoItem.userInfoRoleSpeaker = null
                videoItem.userInfoRoleHost = null
            }

            // Read on each access, so coroutines use the scope of whichever model QuataLiaManager
            // currently returns.
            override val coroutineScope: CoroutineScope
                get() {
                    return this@MeetingTinyVideoItem.viewModel.viewModelScope
                }

            // In cover-only mode, the cover and the user info layout are also made visible.
            override fun showCoverOnly() {
                super.showCoverOnly()
                videoCover.visibility = View.VISIBLE
                userInfoLayout?.visibility = View.VISIBLE
            }
        }

        videoItem.setCustomStyle(R.color.color_152B38, 64.toFloat(), false)
        setOnClickListener {
            onItemClick(it)
        }
    }

    fun bindTinyRenderer(tiny: MeetingUserItem<RCRTCVideoView>?, entry: String) {
        if (tiny != null) {
            // 显示视频
            videoItem.bindItem(tiny, -1, entry)
            videoItem.preloadResource(tiny, -1, entry)
        } else {
            videoItem.unbindResource("bindResource None Tiny User: $entry")
            clearAndHide()
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // A tap within 300 ms of the last one is still tracked but does not switch screens.
        if (ClickThrottle.isFastClickWithin(300L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        viewModel.switchFirstAndTinyScreen()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
