/*
 * Turns a serializable meeting user record into a signalling UserUpdate event, and from there into
 * a MeetingUserInfo. toMeetingUserInfo always goes through toUserUpdate, so both results follow
 * the same flag rules. Host and speaker flags come from comparing userId with ids passed in by the
 * caller.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import meeting.event.MeetingEvent
import kotlinx.serialization.Serializable

@Serializable
data class MeetingUserOut(
    val userId: String, // 用户ID
    val userType: Int, // 用户类型 - 1: 匿名
    val nickName: String? = null, // 用户昵称
    val userPic: String? = null, // 用户头像
    val userState: Int, // 用户状态 - 100: 呼叫中，101: 响铃中，110: 等候中，200: 连接中，300: 通话中，1000: 已挂机,2000:异常离开
    val joinMeetingTime: Long, // 加入会议时间戳
    val syncTime: Long, // 同步时间戳
    val handUpState: Int? = null, // 举手状态 - 1: 手举起，其他: 手放下
    val coHostState: Int? = null, // 协助主持人状态 - 1: 是
) {
    /**
     * Reuses toUserUpdate and hands null to the event's own converter, so any change to the flag
     * rules reaches both outputs.
     */
    fun toMeetingUserInfo(
        hostId: String,
        speakerId: String?
    ): MeetingUserInfo {
        val userUpdate = toUserUpdate(
            hostId = hostId,
            speakerId = speakerId
        )
        return userUpdate.toMeetingUserInfo(null)

    }

    fun toUserUpdate(
        hostId: String,
        speakerId: String?
    ): MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate {

        // A null nickname or picture becomes an empty string, because the event fields take
        // non-null text.
        val nicknameNTRI = nickName.orEmpty()
        val userPicNTRI = userPic.orEmpty()
        // Only type 1 counts as anonymous; for example, type 0 or 2 gives false.
        val isAnonymous = userType == 1
        // Only state 110 marks waiting; calling (100) or ongoing (300) gives false.
        val isWaitingApprove = userState == USER_STATE_WAITING
        // Any value other than 1, including null, maps to HAND_DOWN.
        val handUpState = if (this.handUpState == 1) HandUpState.HAND_UP else HandUpState.HAND_DOWN
        val isCoHost = coHostState == 1
        val isHost = userId == hostId
        // userId is non-null, so a null speakerId always yields false.
        val isSpeaking = userId == speakerId

        return MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate(
            userId = userId,
            userName = nicknameNTRI,
            userIcon = userPicNTRI,
            isAnonymous = isAnonymous,
            joinTime = joinMeetingTime,
            isWaiting = isWaitingApprove,
            handUpState = handUpState,
            isHost = isHost,
            isCoHost = isCoHost,
            isSpeaker = isSpeaking
        )
    }

    /**
     * Of these states, only USER_STATE_WAITING is read in this file.
     */
    companion object {
        const val USER_STATE_IDLE = 0        // 0: 初始值
        const val USER_STATE_CALLING = 100    // 100: 呼叫中
        const val USER_STATE_PENDING = 101    // 101: 响铃中
        const val USER_STATE_WAITING = 110    // 110: 等候中
        const val USER_STATE_CONNECTING = 200 // 200: 连接中
        const val USER_STATE_ONGOING = 300    // 300: 已接通
        const val USER_STATE_ENDED = 1000     // 1000: 已挂机
        const val USER_STATE_ERROR = 2000     // 2000: 异常
    }
}
