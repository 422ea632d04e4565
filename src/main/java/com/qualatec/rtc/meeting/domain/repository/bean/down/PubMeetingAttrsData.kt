/*
 * Serializable meeting attributes in which only meetingId is required; the helpers turn the
 * integer flags and record-state fields into typed values and keep null for absent fields.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kotlinx.serialization.Serializable

@Serializable
data class PubMeetingAttrsData(
    val meetingId: String,
    val joinHostIds: String? = null,
    val speakerId: String? = null,
    val shareResourceUserId: String? = null,
    val lockState: Int? = null,
    val muteAllState: Int? = null,
    val recordTaskId: String? = null,
    val recordTaskState: Int? = null,
    val joinEnableRecordUserIds: String? = null,
    val enableWaiting: Int? = null,
    val shareFileUrl: String? = null,
    val enableUserUnMute: Int? = null,
) {

    /**
     * Null when recordTaskState is missing; otherwise the raw int goes to RecordState.valueOf.
     */
    fun getRecordState(): RecordState? {
        return recordTaskState?.let { RecordState.valueOf(it) }
    }

    /**
     * Each flag helper works the same way: 1 gives true, any other number such as 0 gives false,
     * and a missing field stays null.
     */
    fun isMuteAll() = muteAllState?.let { it == 1 }

    fun isEnableUserUnMute() = enableUserUnMute?.let { it == 1 }

    fun isLocked() = lockState?.let { it == 1 }

    fun isEnableWaiting() = enableWaiting?.let { it == 1 }
}
