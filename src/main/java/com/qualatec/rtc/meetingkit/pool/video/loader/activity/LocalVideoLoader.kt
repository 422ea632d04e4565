/*
 * Drives a tile that shows the local participant's camera, filling in the hooks that the shared
 * base loader calls. At load time it mirrors the view when the camera faces front, then hands off
 * to the base load. After that it watches the local stream info: each update resizes the view, and
 * the first frame schedules the frame callback if the load is still in progress. The view is
 * attached and unbound through the local user object, and the playable and device-open checks here
 * always return true.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.BaseVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 本地视频加载器
 */
internal open class LocalVideoLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    coroutineScope: CoroutineScope
) : BaseVideoLoader(context, userId, resourceType, coroutineScope) {

    override fun loadItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        // The camera state is read once, when the item loads. Setting mirror before calling
        // super.loadItem means the flag is already set when the base load runs.
        val isMirror = item.localUser.getCameraController().getDeviceState().value.cameraInfo.isFacingFront
        videoViewWrapper.videoView?.setMirror(isMirror)
        super.loadItem(videoViewWrapper, item, page)
    }

    override fun isPlayable(): Boolean {
        return true
    }

    override fun collectPageStream(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        // The previous collector is cancelled first so only one job feeds this loader. Otherwise a
        // reload would leave an old flow resizing the view with a stale page.
        collectStreamInfoJob?.cancel()
        collectStreamInfoJob = item.localUser.observeStreamInfo().onEach { streamInfo ->
            fitVideoView(streamInfo.streamSize, page)

            //收到首帧视频帧且仍在加载中时才继续处理
            if (streamInfo.firstFrameReceived && state == VideoLoader.LoadState.LOADING) {
                // The callback runs only when both conditions hold. For example, an update with
                // firstFrameReceived true that arrives after the state has left LOADING only
                // resizes the view.
                scheduleFrameCallback(item, page)
            }
        }?.launchIn(scope)
    }

    override fun bindVideoView(
        videoWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        // The view is attached with the flag set to true, and the method always returns true, so
        // binding the local view always counts as successful.
        item.localUser.attachView(videoView, true)
        return true
    }

    override fun detachVideoView(
        videoWrapper: MeetingVideoBaseView,
        currentItem: MeetingUserItem<RCRTCVideoView>?,
        userId: String,
        videoView: ScaleVideoView
    ) {
        currentItem?.localUser?.unBindCameraView(videoView, true)
    }

    override fun isRenderable(
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        return item.localUser.isViewAttached(videoView)
    }

    override fun isDeviceOpen(item: MeetingUserItem<RCRTCVideoView>): Boolean {
        return true
    }
}
