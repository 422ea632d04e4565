/*
 * Records who is sharing and any shared file, and maps that to the sharing type the local user
 * sees.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import kotlinx.serialization.Serializable

@Serializable
data class MeetingSessionShare constructor(
    val shareUid: String = "",
    val fileUrl: String = "",
    val fileAuthUid: String = "",
) {
    /**
     * An empty or local sharer gives NONE; otherwise a file URL means REMOTE_DOCUMENT, else
     * REMOTE_SCREEN.
     */
    fun resolveSharingType(localUserId: String) = when {
        shareUid == "" ||
        shareUid == localUserId -> SharingType.NONE
        fileUrl.isNotEmpty() -> SharingType.REMOTE_DOCUMENT
        else -> SharingType.REMOTE_SCREEN
    }
}
