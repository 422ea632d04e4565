package com.qualatec.rtc.meetingkit.pool.video.loader

import android.content.Context
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one resource (a user's camera, a share, a cover) into a video tile. MeetingVideoBaseView
 * keeps one loader per tile: initLoader when the loader is made for an item, attachItem and
 * loadItem on bind, unbindView when the tile lets the resource go (the loader is then spent).
 */
abstract class VideoLoader(
    val context: Context,
    val userId: String,
    val resourceType: PoolRules.ResourceType,
    val scope: CoroutineScope,
) {
    enum class LoadState { IDLE, LOADING, SUCCESS, FAIL, FINISH }

    var state: LoadState = LoadState.IDLE
    var currentItem: MeetingUserItem<RCRTCVideoView>? = null
    private var destroyed = false

    fun loadedUserId(): String = userId

    fun loadedItem(): MeetingUserItem<RCRTCVideoView>? = currentItem

    fun resourceType(): PoolRules.ResourceType = resourceType

    fun isDestroyed(): Boolean = destroyed

    open fun isPlayable(): Boolean = true

    open fun initLoader(wrapperLayout: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, isFollowVideoStreamSize: Boolean) {
        currentItem = item
        state = LoadState.IDLE
    }

    open fun attachItem(wrapperLayout: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        currentItem = item
    }

    open fun loadItem(wrapperLayout: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        currentItem = item
    }

    open fun unbindView(wrapperLayout: MeetingVideoBaseView, reason: String) {
        state = LoadState.FINISH
        destroyed = true
    }
}
