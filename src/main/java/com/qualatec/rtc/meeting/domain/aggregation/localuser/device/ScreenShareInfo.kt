/*
 * Snapshot of the local share; its defaults mean nothing is shared: SharingType.NONE, no stream,
 * and a default DocumentInfo.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.meeting.domain.common.bean.SharingType

data class ScreenShareInfo(
    val sharingType: SharingType = SharingType.NONE,
    val streamInfo: Stream? = null,
    val documentInfo: DocumentInfo = DocumentInfo()
)
