package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 会议详情
 */
@Serializable
data class GetMeetingHistoryInfoResp(
    val seqId: String = "", // 会议历史记录序列id
    val meetingLifeId: String = "", // 实例会议id
    val meetingId: String = "", // 会议id
    val meetingCode: String = "", // 会议码
    val meetingSubject: String = "", // 会议主题
    val meetingType: Int = 0,
    val orgId: String = "", // 租户id
    val eventId: String? = "", // Event-Id
    val crtUserId: String = "", // 会议创建人
    val meetingOrderStartTime: Long? = 0, // 会议开始时间 预定起 空值
    val meetingOrderEndTime: Long? = 0, // 会议结束时间 预定止 空值
    val meetingStartTime: Long = 0, // 会议开始时间 开始时间
    val meetingEndTime: Long = 0, // 会议结束时间 实际时间： 实际结束时间
    val meetingDuration: Long = 0, // 会议持续时长
    val scheduleMeetingModel: Int = 0,
    val viewCalenderDetail: Int = 0,
    val meetingVer: Int = 0,
    val meetingMemberList: List<MeetingMemberOut> = emptyList(), // 会议成员列表
    val shareFileList: List<ShareFileDTO> = emptyList(), // 会议文件列表
    val averageDuration: Long? = 0, // 平均时长
    val joinMemberCount: Int? = 0, // 加入数量
    val refuseMemberCount: Int? = 0, // 拒绝数量
    val speakerCount: Int? = 0, // 发言数量
    val speakerList: List<MeetingMemberOut> = emptyList(), // 发言列表
    val refuseMemberList: List<MeetingMemberOut> = emptyList() // 拒绝成员列表
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy() ignore it, and a
     * copy starts again from the default. Set it again on every instance before calling
     * hasDownload.
     */
    internal var currUserId: String = "" // 当前用户id

    /**
     * True only when currUserId matches the meeting creator crtUserId.
     */
    fun hasDownload(): Boolean {
        return currUserId == crtUserId
    }
}
