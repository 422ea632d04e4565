package cn.rongcloud.sealmeeting.base.log.tag

import app.rule.ProfileProvider
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import cn.rongcloud.sealmeeting.ui.activity.start.MeetingInfo
import tracking2.MeetingType
import tracking2.TrackingInfo

/** What the meeting's analytics events carry: the join record and, once joined, the meeting. */
data class MeetingBaseInfo(
    val recordId: String = "",
    val meetingId: String = "",
    val meetingNumber: String = "",
) : ProfileProvider {
    override val profile: Map<String, Any>
        get() = mapOf("recordId" to recordId, "meetingId" to meetingId, "meetingNumber" to meetingNumber)
}

private const val recordIdKey = "recordId"
private const val meetingIdKey = "meetingId"

private fun meetingFlow(baseInfo: MeetingBaseInfo): TrackingInfo<MeetingBaseInfo> =
    TrackingInfo(MeetingType.MEETING, baseInfo, listOf(meetingIdKey, recordIdKey)) { key ->
        if (key == meetingIdKey) baseInfo.meetingId else baseInfo.recordId
    }

/** The tracking of a join that has not reached the meeting yet. */
fun MeetingInfo?.meetingBaseInfo(): TrackingInfo<MeetingBaseInfo> =
    meetingFlow(MeetingBaseInfo(recordId = (this?.recordId ?: 0L).toString(), meetingNumber = this?.inviteNum ?: ""))

/** The tracking of the joined meeting. */
fun StartOrJoinMeetingRepo?.meetingBaseInfo(): TrackingInfo<MeetingBaseInfo> =
    meetingFlow(MeetingBaseInfo(meetingId = this?.id ?: "", meetingNumber = this?.number ?: ""))
