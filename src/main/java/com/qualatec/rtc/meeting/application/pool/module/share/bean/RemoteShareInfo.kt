/*
 * Holds share state whose defaults are SharingType.NONE and default-built video and document info.
 */
package com.qualatec.rtc.meeting.application.pool.module.share.bean

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DocumentInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.VideoInfo
import com.qualatec.rtc.meeting.domain.common.bean.SharingType

data class RemoteShareInfo(
    val removeSharingType: SharingType = SharingType.NONE,
    var screenVideoInfo: VideoInfo? = VideoInfo(),
    val documentInfo: DocumentInfo = DocumentInfo(),
)
