/*
 * Serializable snapshot of a meeting participant's identity, waiting-room, hand and role flags,
 * with every field defaulted.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import kotlinx.serialization.Serializable

@Serializable
data class MeetingUserInfo(
    val userId: String = "", //用户id
    val userName: String = "", //用户名称
    val userIcon: String = "", //用户头像
    val isAnonymous: Boolean = false, //用户是否匿名
    val joinTime: Long = Long.MAX_VALUE, //入会时间戳
    val isWaiting: Boolean = false, //是否在等候室
    val handUpState: HandUpState = HandUpState.HAND_DOWN, //举手状态
    val isHost: Boolean = false, //身份是否是主持人
    val isCoHost: Boolean = false, //身份是否是联席主持人
    val isSpeaker: Boolean = false, // 是否是发声人
) {
    /**
     * Host outranks co-host: with both flags true the role is Host, and with neither it is
     * Audience.
     */
    val userRole: UserRole = if(isHost) UserRole.Host else if(isCoHost) UserRole.CoHost else UserRole.Audience
}
