/*
 * Holds one meeting's live state as decoded through kotlinx.serialization, with required ids and
 * timing fields and optional settings that stay null when absent. The computed properties turn the
 * integer state flags into a RecordState or a nullable Boolean on each read.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.repository.bean.up.MeetingUserOut
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kotlinx.serialization.Serializable

/**
 * Decoding fails when meetingId, meetingCode, startTime, duration or syncTime is missing, since
 * they have no defaults.
 */
@Serializable
data class MeetingLifeInfoOut(
    val meetingId: String,
    val meetingCode: String,
    val meetingSubject: String? = null,
    val membersLimit: Int? = null,
    val meetingPassword: String? = null,
    val shareUrl: String? = null,
    val meetingType: Int? = null,
    val hostIds: String? = null,
    val speakerId: String? = null,
    val shareResourceUserId: String? = null,
    val lockState: Int? = null,
    val muteAllState: Int? = null,
    val recordTaskId: String? = null,
    val recordTaskState: Int? = null,
    val enableRecordUserIds: String? = null,
    val meetingUsers: List<MeetingUserOut> = listOf(),
    val leaveUserIds: List<String> = listOf(),
    val startTime: Long,
    val duration: Long,
    val syncTime: Long,
    val crtUserId: String? = null,
    val meetingOrgId: String? = null,
    val publicPassword: String? = null,
    val obMeetingId: String? = null,
    val crtUserName: String? = null,
    val ticket: String? = null,
    val enableWaiting: Int? = null,
    val shareFileUrl: String? = null,
    val enableUserUnMute: Int? = null,
    val resourceAccess: MeetingResourceAccessOut? = null
) {

    /**
     * A null recordTaskState is treated as 0 before the lookup.
     */
    val recordState: RecordState
        get() = RecordState.valueOf(recordTaskState ?: 0)

    /**
     * Null means the state is unknown; only exactly 1 gives true, so 0 or 2 gives false.
     */
    val isLocked: Boolean?
        get() = lockState?.let { (lockState == 1) }


    // 获取全员静音状态
    val isMuteAll: Boolean?
        get() = muteAllState?.let { (muteAllState == 1) }

    /**
     * Same rule as isLocked: null stays null, and 1 alone is true.
     */
    val isEnableWaiting: Boolean?
        get() = enableWaiting?.let { (enableWaiting == 1) }
}
