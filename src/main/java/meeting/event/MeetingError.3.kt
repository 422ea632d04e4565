package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {

    @Serializable
    sealed class DeviceError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {

        @Serializable
        sealed class ScreenShareError(open val shareErrorCode: MeetingErrorCode) : DeviceError(shareErrorCode) {

            /**
             * These SerialName strings are the polymorphic type discriminators. They stay fixed if
             * classes move or are renamed, and changing one stops previously encoded errors from
             * decoding.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StopError")
            data class StopError(val stopErrorCode: MeetingErrorCode.ExternalError, val showError: Boolean = false) : ScreenShareError(stopErrorCode)

            /**
             * Same fields as StopError, but its own discriminator keeps the two apart once
             * encoded.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StopDocError")
            data class StopDocError(val stopErrorCode: MeetingErrorCode.ExternalError, val showError: Boolean = false) : ScreenShareError(stopErrorCode)
        }
    }

    @Serializable
    @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DownloadMeetingUserLogError")
    data class DownloadMeetingUserLogError(val error: MeetingErrorCode) : MeetingError(error)

}
