/*
 * Handles taps on a video tile. bindClickListeners tells single taps from double taps using a 200
 * ms window shared by all of the tile's clickable views. The other methods apply pin-speaker rules
 * for remote user items and show toast feedback. lastClickTime and the main-thread handler are
 * shared by every listener this helper installs.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import android.os.Handler
import android.os.Looper
import android.view.View
import app.view.click.ClickListener
import app.view.click.DoubleClickListener
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import meeting.scene.MeetingScene
import util.ResourceUtils

class ViewClickHelper {

    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows a failure toast only for a remote item in the RemoteShare scene whose page is not 0.
     */
    fun checkRemoteShare(
        item: MeetingUserItem<RCRTCVideoView>,
        viewModel: QuataLiaModel,
        sceneType: MeetingScene.SceneType
    ) {
        if (item.isSelf) {
            return
        }

        if (item.sceneType != MeetingScene.SceneType.RemoteShare) {
            return
        }

        if (item.page != 0) {
            ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_video_change_local_speaker_fail))
        }
    }

    /**
     * Self items are ignored. On a page other than 0, the user is pinned. On page 0, the pin is
     * removed only if this user is the current pin.
     */
    fun toggleLocalPinSpeaker(item: MeetingUserItem<RCRTCVideoView>, viewModel: QuataLiaModel) {
        if (item.isSelf) {
            return
        }

        if (item.page != 0) {
            viewModel.setLocalPinSpeaker(item.userId)
            ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_video_change_local_speaker_success))
            return
        }

        if (viewModel.isLocalPinSpeaker(item.userId)) {
            viewModel.removeLocalPinSpeaker()
            ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_video_remove_local_speaker_success))
        }
    }


    fun bindClickListeners(videoViewWrapper: MeetingVideoBaseView, clickListener: ClickListener) {
        val set: Set<View> = videoViewWrapper.getAllClickableViews()
        // Clears everything posted on this handler, including a pending single click from an
        // earlier binding, so it cannot fire after rebinding.
        mainHandler.removeCallbacksAndMessages(null)
        val runnable = Runnable {
            clickListener.onClick(videoViewWrapper)
        }

        set.forEach { view ->
            view.setOnClickListener {
                // Example: a tap at t=1000 records the time and schedules the single click for
                // 1200. A second tap at 1150 gives 150 < 200, so it cancels that click, resets the
                // time to 0 so a third tap starts a new pair, and fires a double click with the
                // tapped view.
                if (System.currentTimeMillis() - lastClickTime < 200) {
                    mainHandler.removeCallbacks(runnable) // Remove any pending single click events
                    lastClickTime = 0
                    clickListener.onDoubleClick(it) // Direct double click handling
                } else {
                    lastClickTime = System.currentTimeMillis()
                    mainHandler.postDelayed(runnable, 200L)
                }
            }
        }
    }

    fun applyCustomClickListener(
        videoView: ScaleVideoView,
        customClickListener: DoubleClickListener
    ) {
        // Overwrites any custom listener already set on this view.
        videoView.customClickListener = customClickListener

    }
}
