package com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem

/**
 * 视频流+用户信息
 */
data class StreamUserState<V : Any>(
        // 当前分页
        val curUsers: List<MeetingUserItem<V>> = emptyList(),
        // 上一个分页
        val preUsers: List<MeetingUserItem<V>> = emptyList(),
        // 所有用户
        val allUsers: List<MeetingUserItem<V>> = emptyList()
)
