/*
 * Serializable RtcError for a failed camera stop; its code property is named error, unlike
 * StartCameraError's errorCode.
 */
package app.rtc.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.event.MeetingErrorCode

@Serializable
@SerialName("com.qualatec.rtc.common.domain.rtc.RtcError.CameraError.StopCameraError")
class StopCameraError(
    val error: MeetingErrorCode.ExternalError,
) : RtcError()
