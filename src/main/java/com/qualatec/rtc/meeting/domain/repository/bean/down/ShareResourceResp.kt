/*
 * Deserializes a share-resource message and, as a MeetingStateUpdater, writes its speaker and
 * sharer fields into the session's basic-info state flow.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.updateState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.MeetingStateUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

@Serializable
data class ShareResourceResp(
    val shareResourceUserId: String,
    val shareResourceType: Int,
    val shareFileUrl: String,
    val speakerId: String,
) : MeetingStateUpdater {
    override fun updateBasicInfo(updateFlow: MutableStateFlow<MeetingSessionBasicInfo>) {
        updateFlow.updateState {
            // The nested copy replaces only the speaker id and the sharer's id and file URL, so
            // every other basic-info and shareInfo field keeps its current value.
            it.copy(
                speakerUid = speakerId,
                shareInfo = it.shareInfo.copy(
                    shareUid = shareResourceUserId,
                    fileUrl = shareFileUrl
                )
            )
        }
    }
}
