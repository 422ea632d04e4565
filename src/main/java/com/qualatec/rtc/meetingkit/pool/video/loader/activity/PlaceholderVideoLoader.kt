/*
 * Fills a tile that has nothing to play. It extends VideoLoader directly rather than
 * BaseVideoLoader, so it has no stream collection or frame handling. Init shows the cover, the
 * pause view and the user info row. Attach binds the name, mic and role labels and then reports
 * the page to UserInfoPositioner. Unbind reduces the tile to its cover before the base unbind
 * runs.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import android.view.View
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * 纯占位（无可加载视频语义）
 */
internal open class PlaceholderVideoLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)
        MeetingVideoItemRenderer.bindCustomVideoName(
            item,
            page,
            videoViewWrapper.userInfoName,
            videoViewWrapper.userInfoMic,
            videoViewWrapper.userInfoRoleHost,
            videoViewWrapper.userInfoRoleSpeaker
        )
        // Runs after the labels are bound, passing this item's page to the shared positioner.
        UserInfoPositioner.onPageScrolled(page)
    }

    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
        // This runs after super.initLoader, so these visibility settings are the last ones applied
        // during init.
        showPlaceholder(videoViewWrapper)
    }

    override fun unbindView(
        videoViewWrapper: MeetingVideoBaseView,
        reason: String
    ) {
        // The cover is shown before the base unbind, so the tile is never left blank while it is
        // being released.
        videoViewWrapper.showCoverOnly()
        super.unbindView(videoViewWrapper, reason)
    }

    // ===== UI =====
    fun showPlaceholder(videoViewWrapper: MeetingVideoBaseView) {
        // Every child is hidden first and only the placeholder parts are shown again. This keeps
        // views left over from a previous use of the wrapper hidden.
        videoViewWrapper.hideAllViews()
        videoViewWrapper.videoCover.visibility = View.VISIBLE
        videoViewWrapper.screenPauseView.visibility = View.VISIBLE
        //占位图时 强制显示
        videoViewWrapper.userInfoLayout?.visibility = View.VISIBLE
    }
}
