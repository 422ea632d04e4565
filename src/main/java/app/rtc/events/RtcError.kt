/*
 * Models RTC failures as a closed sealed hierarchy, so a `when` over RtcError can cover every case
 * without an else branch: stream publish/subscribe failures, a missing room, and screen share
 * start or stop errors.
 */
package app.rtc.events

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import kotlinx.serialization.Serializable
import meeting.event.MeetingErrorCode

@Serializable
sealed class RtcError {
    @Serializable
    sealed class SubPub : RtcError() {
        data class PublishFailed(val streams: Set<Stream>, val errorCode: RtcErrorCode) :
            SubPub()

        data class UnPublishFailed(val streams: Set<Stream>, val errorCode: RtcErrorCode) :
            SubPub()

        /**
         * Subscribe and unsubscribe failures pass their fields up here, so handlers can read
         * streams and rtcErrorCode without telling the two apart.
         */
        sealed class StreamFailed(val streams: Set<Stream>, val rtcErrorCode: RtcErrorCode) :
            SubPub()

        data class SubscribeFailed(
            val subStreams: Set<Stream>,
            val errorCode: RtcErrorCode
        ) :
            StreamFailed(subStreams, errorCode)

        data class UnSubscribeFailed(
            val uSubStreams: Set<Stream>,
            val errorCode: RtcErrorCode
        ) :
            StreamFailed(uSubStreams, errorCode)
    }

    @Serializable
    class RoomNull(val message: String) : RtcError()

    @Serializable
    sealed class ScreenShareError : RtcError() {
        @Serializable
        class StartError(val errorCode: MeetingErrorCode.ExternalError) : ScreenShareError()


        @Serializable
        class StopError(val errorCode: MeetingErrorCode.ExternalError) : ScreenShareError()

    }
}
