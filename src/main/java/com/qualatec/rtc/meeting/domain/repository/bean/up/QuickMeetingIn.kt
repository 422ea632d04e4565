/*
 * Serializable data class carrying a quick meeting's subject, organisation, user, host and join
 * settings.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * Only mSeqId, meetingSubject, orgId, userNickName and membersLimit need values; every other field
 * is nullable and defaults to null.
 */
@Serializable
data class QuickMeetingIn(
    val mSeqId: String,
    val meetingSubject: String,  // 会议主题
    val meetingPassword: String? = null,  // 会议密码
    val orgId: String,  // 机构ID
    val userNickName: String, // 用户昵称
    val userPic: String? = null,  // 用户头像
    val hostId: String? = null,  // 主持人ID
    val enableWaiting: Int? = null, // 是否启用等待室
    val enableLive: Int? = null,  // 是否启用直播功能
    val muteEnableJoin: Int? = null, // 入会音频默认状态
    val closeCameraEnableJoin: Int? = null, // 入会视频默认状态
    val kickInRoom: Int? = null,
    val membersLimit: Int
)
