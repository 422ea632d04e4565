/*
 * Drives a tile that shows a remote participant's camera on top of the shared base loader. Loading
 * always turns mirroring off. Stream state comes from the remote camera's streamStateFlow, and
 * each update resizes the view and enables zoom. The first frame schedules the frame callback
 * while the loader is still loading. Playability follows whether the remote camera reports itself
 * opened. Binding and unbinding go through the remote user object, and the bind result depends on
 * what that object reports.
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
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 远端视频加载器
 */
internal class RemoteVideoLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    coroutineScope: CoroutineScope
) : BaseVideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * This runs after the base sizing. Because collectPageStream calls it for every stream update,
     * the minimum scale of 1 and the zoom permission are set again on each size change.
     */
    public override fun fitVideoView(size: StreamSize, page: Int) {
        super.fitVideoView(size, page)
        // 远端单独设置最小缩放比例并允许缩放
        videoView?.videoView?.setMinScale(1f)
        videoView?.videoView?.setIsCanScale(true)
    }

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)
        // The name, mic and role labels are bound after the base attach, using this item's page.
        MeetingVideoItemRenderer.bindCustomVideoName(
            item,
            page,
            videoViewWrapper.userInfoName,
            videoViewWrapper.userInfoMic,
            videoViewWrapper.userInfoRoleHost,
            videoViewWrapper.userInfoRoleSpeaker

        )
    }

    override fun loadItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        //远端用户默认不需要镜像
        videoViewWrapper.videoView?.setMirror(false)
        // Mirror is set to false before the base load runs, so a wrapper reused from a mirrored
        // local tile does not stay flipped.
        super.loadItem(videoViewWrapper, item, page)
    }

    override fun isPlayable(): Boolean {
        // With no current item this returns true. Otherwise it returns the camera's isOpened
        // value: a closed remote camera gives false, and an opened one gives true.
        return currentItem?.let { it.remoteUser.getDeviceController().camera.videoInfoFlow.value.isOpened } ?: true
    }

    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
    }

    override fun collectPageStream(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        // The old collector is cancelled first so that only one flow drives the view for the
        // current page.
        collectStreamInfoJob?.cancel()
        // streamStateFlow can be null. In that case the whole chain yields null and
        // collectStreamInfoJob becomes null, so this item gets no resize or frame callback from
        // here.
        collectStreamInfoJob = item.remoteUser.getDeviceController().camera.streamStateFlow?.onEach { streamInfo ->
            fitVideoView(streamInfo.streamSize, page)

            //收到首帧视频帧且仍在加载中时才继续处理
            if (streamInfo.firstFrameReceived && state == VideoLoader.LoadState.LOADING) {
                // The callback is scheduled only when a first frame has arrived and the state is
                // still LOADING. Later updates only resize the view.
                scheduleFrameCallback(item, page)
            }
        }?.launchIn(scope)
    }

    override fun bindVideoView(
        videoWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        // Unlike the local loader, the bind result is not forced: it is whatever isVideoShown
        // reports for this view.
        return item.remoteUser.isVideoShown(videoView)
    }

    override fun detachVideoView(
        videoWrapper: MeetingVideoBaseView,
        currentItem: MeetingUserItem<RCRTCVideoView>?,
        userId: String,
        videoView: ScaleVideoView
    ) {
        // When currentItem is null, nothing is unbound from the view.
        currentItem?.remoteUser?.unbindVideo(videoView)
    }

    override fun isRenderable(
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean {
        return item.remoteUser.isVideoFrontCamera(videoView)
    }

    override fun isDeviceOpen(item: MeetingUserItem<RCRTCVideoView>): Boolean {
        return item.remoteUser.isHandRaised()
    }
}
