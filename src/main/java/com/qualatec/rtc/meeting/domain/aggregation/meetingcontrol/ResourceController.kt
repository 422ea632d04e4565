package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission

/**
 * Results are not returned. They arrive as MeetingControlEvent or MeetingControlError through the
 * owner's event flow.
 */
interface ResourceController {
    fun lockMic(userId: String)
    fun lockCamera(userId: String)
    fun unlockCamera(userId: String)
    fun unlockMic(userId: String)
    fun setCameraPermission(videoPermission: VideoPermission)
}
