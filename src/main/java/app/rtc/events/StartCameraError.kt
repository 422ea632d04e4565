/*
 * Serializable RtcError for a failed camera start, holding an external error code under a fixed
 * serial name.
 */
package app.rtc.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.event.MeetingErrorCode

@Serializable
@SerialName("com.qualatec.rtc.common.domain.rtc.RtcError.CameraError.StartCameraError")
class StartCameraError(
    val errorCode: MeetingErrorCode.ExternalError,
) : RtcError()
