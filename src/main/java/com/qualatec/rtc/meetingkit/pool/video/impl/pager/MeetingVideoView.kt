/*
 * Shows a paged-grid video card that adds click, double-click and reset gestures and a
 * voice-highlight rule to MeetingVideoBaseView. The constructors bind the ViewClickHelper
 * listeners on this view, and onVideoViewInitialize attaches the same listener to the inner video
 * view. A single click notifies ViewChangeListenerRegistry and records an analytics click. A
 * double click toggles the local pinned speaker in Normal or LocalPinned scenes and otherwise
 * checks the remote share. pagerRule follows bindResource: it is started for non-PiP items, and it
 * is reset for PiP items and before unbinding.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.rule.ViewChangeListenerRegistry
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.rule.VoiceHighlightRule
import com.qualatec.rtc.meetingkit.pool.video.rule.ViewClickHelper
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.view.click.DoubleClickListener
import kotlinx.coroutines.CoroutineScope
import meeting.scene.MeetingScene.SceneType

/**
 * Usage example:
 * ```
 * val video = MeetingVideoView(this)
 * ```
 */
open class MeetingVideoView : MeetingVideoBaseView {
    /**
     * These property initializers run before each constructor body, so bindGestures can already
     * use gestureRule and gestureListener.
     */
    val pagerRule = VoiceHighlightRule(this)
    private var gestureRule = ViewClickHelper()
    private val gestureListener = VideoGestureListener()

    constructor(context: Context?) : super(context) {
        bindGestures()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bindGestures()
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        bindGestures()
    }

    /**
     * Every constructor calls this, and it is open so a subclass can replace the gesture setup.
     */
    open fun bindGestures() {
        gestureRule.bindClickListeners(this, gestureListener)
    }

    override fun showCoverOnly() {
        super.showCoverOnly()
        // After the base handling, the cover is forced visible, and so is the user info when that
        // layout exists.
        videoCover.visibility = View.VISIBLE
        userInfoLayout?.visibility = View.VISIBLE
    }

    inner class VideoGestureListener : DoubleClickListener {
        override fun onClick(view: View) {
            ViewChangeListenerRegistry.notifyViewChanged(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onDoubleClick(view: View) {
            // A double click on a view with no bound item is ignored.
            val item = bindItem ?: return
            when (item.sceneType) {
                // In Normal and LocalPinned scenes the double click only toggles the local pin.
                // Every other scene goes through checkRemoteShare and then notifies the registry,
                // which the pin branch does not do.
                SceneType.Normal, SceneType.LocalPinned -> {
                    gestureRule.toggleLocalPinSpeaker(item, viewModel)
                }

                else -> {
                    gestureRule.checkRemoteShare(item, viewModel, item.sceneType)
                    ViewChangeListenerRegistry.notifyViewChanged(view)
                }
            }

        }

        override fun onReset() {
            // Does nothing when no page is bound.
            bindPage?.let { UserInfoPositioner.resetPage(it) }
        }

    }

    override fun onVideoViewInitialize(videoView: ScaleVideoView) {
        super.onVideoViewInitialize(videoView)
        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        // The inner video view gets the same listener, so gestures made over the video act like
        // gestures on the card.
        gestureRule.applyCustomClickListener(videoView, gestureListener)
    }

    override fun bindItem(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        entry: String
    ) {
        super.bindItem(item, page, entry)

    }

    override fun bindResource(
        item: MeetingUserItem<RCRTCVideoView>, page: Int, entry: String
    ) {
        super.bindResource(item, page, entry)
        // For a PiP item the highlight rule is not started, and reset is called on it instead.
        if (!item.isPipMode) {
            pagerRule.onItemBound(viewModel, viewModel.viewModelScope, item, page)
        } else {
            pagerRule.reset()
        }
    }

    override fun preloadResource(
        item: MeetingUserItem<RCRTCVideoView>, page: Int, entry: String
    ) {
        super.preloadResource(item, page, entry)
    }

    override fun unbindResource(reason: String) {
        // The rule is reset before the base unbinding runs.
        pagerRule.reset()
        super.unbindResource(reason)
    }

    override val coroutineScope: CoroutineScope get() = viewModel.viewModelScope

    /**
     * The model is looked up on each access, so viewModel and coroutineScope follow whichever
     * model is current.
     */
    val viewModel: QuataLiaModel
        get() = QuataLiaManager.currentModel()
}
