package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {
    abstract val category: MeetingErrorCategory

    @Serializable
    sealed class MeetingSessionError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {
        /**
         * Every session error, at any depth, reports MEET_SESSION.
         */
        override val category: MeetingErrorCategory
            get() = MeetingErrorCategory.MEET_SESSION

        @Serializable
        sealed class MeetingControlError(val controlErrorCode: MeetingErrorCode) : MeetingSessionError(controlErrorCode) {

            data class UnMuteAllMicFailed(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError) {
                override fun toString(): String {
                    return "UnMuteAllMicFailed(externalError=$externalError)"
                }
            }

            @Serializable
            sealed class ResourceControlError(open val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError) {
            }

            @Serializable
            sealed class RecordControlError(val externalError: MeetingErrorCode.ExternalError) : MeetingControlError(externalError){
                /**
                 * The fixed SerialName is the polymorphic type tag. Moving or renaming the class
                 * keeps it, but editing the string stops earlier encoded data from decoding.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError")
                data class StartRecordError(val recordErrorCode: MeetingErrorCode.ExternalError,val showError:Boolean = false) : RecordControlError(recordErrorCode)
                /**
                 * showError defaults to false, so input without that field still decodes.
                 */
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError")
                data class ResumeRecordError(val recordErrorCode: MeetingErrorCode.ExternalError,val showError:Boolean = false) : RecordControlError(recordErrorCode)
            }
        }

    }

}
