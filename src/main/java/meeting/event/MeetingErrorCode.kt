/*
 * Represents meeting failures as one closed, serializable sealed hierarchy, so a `when` over
 * MeetingErrorCode can cover every case without an else branch. Object subtypes are single
 * instances with no fields, while data classes carry context such as a meeting id and state, a
 * reason, an external code, a user flow, a video permission or an RTC error. Client-side failures
 * are grouped under a nested sealed ClientError.
 */
package meeting.event

import app.rtc.events.RtcError
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName below is the type discriminator written into encoded data, so renaming one
 * breaks decoding of data already stored or sent. They keep the com.qualatec names even though this
 * file is in meeting.event.
 */
@Serializable
@SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode")
sealed class MeetingErrorCode {

    /**
     * A singleton with no fields, so it encodes as its discriminator alone and can be matched with
     * == or is.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.PermissionDenied")
    object PermissionDenied : MeetingErrorCode()

    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.StreamNotFound")
    object StreamNotFound : MeetingErrorCode()

    /**
     * Pairs the meeting id with the MeetingState it was in, and both are compared in equals.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.MeetingStateError")
    data class MeetingStateError(
        val meetingId: String,
        val meetingState: MeetingState
    ) : MeetingErrorCode()

    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.ParamsError")
    data class ParamsError(
        val reason: String
    ) : MeetingErrorCode()

    /**
     * The message is nullable and defaults to an empty string, so a caller that omits it gets ""
     * rather than null.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.ExternalError")
    data class ExternalError(
        val code: Int,
        val message: String? = ""
    ) : MeetingErrorCode()

    /**
     * Carries a live StateFlow rather than a snapshot, so readers see the user list as it changes.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.HostCanNotLeaveMeetingDirectly")
    data class HostCanNotLeaveMeetingDirectly(
        // Interface type, serialized polymorphically
        val userForHostChangeFlow: StateFlow<List<MeetingUserInfo>>
    ) : MeetingErrorCode()

    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.KmpLocalError")
    object KmpLocalError : MeetingErrorCode()

    /**
     * A plain class, not a data class, so equals compares references and toString does not show
     * videoPermission.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.CameraPermissionDenied")
    class CameraPermissionDenied(val videoPermission: VideoPermission) : MeetingErrorCode()

    /**
     * Wraps the lower-level RtcError unchanged so its details stay available to the handler.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.LocalDeviceError")
    data class LocalDeviceError(
        val rtcError: RtcError
    ) : MeetingErrorCode()

    /**
     * Errors raised on the client before any server call.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.ClientError")
    sealed class ClientError : MeetingErrorCode() {
        // No token to authenticate the meeting request with.
        @Serializable
        @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingErrorCode.ClientError.NoAuthToken")
        object NoAuthToken : ClientError()
    }
}
