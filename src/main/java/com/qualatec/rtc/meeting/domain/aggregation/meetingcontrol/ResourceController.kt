package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission

/**
 * Results are not returned. They arrive as MeetingControlEvent or MeetingControlError through the
 * owner's event flow.
 */
interface ResourceController {
    /** Accepts the host's request to open the camera (AcceptResourceSuccess(Camera)). */
    fun acceptCamera(userId: String)

    /** Accepts the host's request to open the mic (AcceptResourceSuccess(Mic)). */
    fun acceptMic(userId: String)

    /** Declines the host's request to open the camera (RejectResourceSuccess(Camera)). */
    fun rejectOpenCamera(userId: String)

    /** Declines the host's request to open the mic (RejectResourceSuccess(Mic)). */
    fun rejectOpenMic(userId: String)

    fun setCameraPermission(videoPermission: VideoPermission)
}
