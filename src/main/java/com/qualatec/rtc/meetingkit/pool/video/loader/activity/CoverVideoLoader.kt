/*
 * Loads a tile that shows a user's cover layer instead of rendering video. initLoader hides the
 * wrapper's other views, shows the cover and any user info layout, and empties the video
 * container. attachItem refreshes the user info and repositions it for the page. loadItem
 * refreshes the remote user's devices before it updates the portrait and records the camera stream
 * id. unbindView switches the wrapper to cover-only before the base unbind runs.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import android.view.View
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules.ResourceType
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import kotlinx.coroutines.CoroutineScope

open class CoverVideoLoader(
    context: Context,
    userId: String,
    resourceType: ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * Camera stream id captured at the end of each loadItem; null when the camera has no current
     * stream.
     */
    private var lastStreamId: String? = null

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)
        videoViewWrapper.updateUserInfo(item, page)
        UserInfoPositioner.onPageChanged(page)
    }

    override fun loadItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.loadItem(videoViewWrapper, item, page)
        // Devices are refreshed first, so the portrait update and the stream id read below see the
        // refreshed devices.
        item.remoteUser.refreshDevices()
        videoViewWrapper.updateUserPortrait(item, page)
        lastStreamId = item.remoteUser.getDeviceController().camera.currentStream?.streamId
    }

    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
        // Forces IDLE after the base initLoader, whatever state that call left.
        state = VideoLoader.LoadState.IDLE
        showCoverLayer(videoViewWrapper)
        // The container is cleared after the cover layer is shown, so no rendered video is left
        // under the cover.
        MeetingVideoItemRenderer.clearVideoContainer(videoViewWrapper.videoContainer)
    }

    override fun unbindView(videoViewWrapper: MeetingVideoBaseView, reason: String) {
        // Cover-only is applied before the base unbind runs.
        videoViewWrapper.showCoverOnly()
        super.unbindView(videoViewWrapper, reason)
    }

    fun showCoverLayer(videoViewWrapper: MeetingVideoBaseView) {
        videoViewWrapper.hideAllViews()
        videoViewWrapper.videoCover.visibility = View.VISIBLE
        // userInfoLayout is nullable; the layer is shown only when the wrapper has one.
        if (videoViewWrapper.userInfoLayout != null) {
            videoViewWrapper.userInfoLayout!!.visibility = View.VISIBLE
        }
    }
}
