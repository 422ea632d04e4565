/*
 * Drives one remote user's camera video inside a tile, layering camera-specific behaviour on
 * BaseVideoLoader. collectPageStream keeps a single live collection of the camera's stream state:
 * each emission refits the view, and the first received frame triggers a frame callback while the
 * loader is still LOADING. fitVideoView then locks scaling on page 0. Playability follows the
 * current item's camera open flag, and binding and render checks delegate to the remote user
 * object.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.domain.rtc.stream.StreamSize
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.BaseVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ActivityVideoLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    coroutineScope: CoroutineScope
) : BaseVideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * The base class fits first; only page 0 then pins the minimum scale to 1.0 and disables user
     * scaling, so other pages keep the base behaviour.
     */
    override fun fitVideoView(size: StreamSize, page: Int) {
        super.fitVideoView(size, page)

        if (page == 0) {
            videoView?.videoView?.setMinScale(1.0f)
            videoView?.videoView?.setIsCanScale(false)
        }
    }

    override fun loadItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        // Mirroring is cleared before the base load runs, so the view is already unmirrored when
        // the item is loaded into it.
        videoViewWrapper.videoView?.setMirror(false)
        super.loadItem(videoViewWrapper, item, page)

    }

    /**
     * With no current item this reports playable; otherwise it reads the latest snapshot of the
     * camera's isOpened flag.
     */
    override fun isPlayable(): Boolean {
        if (currentItem != null) {
            return currentItem!!.remoteUser.getDeviceController().camera.videoInfoFlow.value.isOpened
        }
        return true
    }

    override fun collectPageStream(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        val streamFlow = item.remoteUser.getDeviceController().camera.streamStateFlow
        // Stop collecting the previous stream before starting a new one
        collectStreamInfoJob?.cancel()
        // The frame callback is scheduled only when the first frame has arrived and the state is
        // still LOADING. Emissions after loading finishes therefore only refit the view.
        val newJob = streamFlow?.onEach { info ->
            fitVideoView(info.streamSize, page)
            if (info.firstFrameReceived && state == VideoLoader.LoadState.LOADING) {
                scheduleFrameCallback(item, page)
            }
        }?.launchIn(scope)

        // If the camera has no stream flow, newJob is null and the cancelled job is replaced by
        // null.
        collectStreamInfoJob = newJob
    }

    override fun bindVideoView(
        videoWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        // Binding counts as successful only when the remote user already reports this view as
        // attached.
        return item.remoteUser.isVideoAttached(videoView)
    }

    override fun detachVideoView(videoWrapper: MeetingVideoBaseView, currentItem: MeetingUserItem<RCRTCVideoView>?, userId: String, videoView: ScaleVideoView) {
        currentItem?.remoteUser?.bindVideo(videoView)
    }

    override fun isRenderable(
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        return item.remoteUser.isVideoBound(videoView)
    }

    override fun isDeviceOpen(item: MeetingUserItem<RCRTCVideoView>): Boolean {
        return item.remoteUser.isSelf()
    }
}
