/*
 * Defines a sealed hierarchy of meeting failures in which each value wraps one MeetingErrorCode,
 * and every constructor level passes that code up unchanged to MeetingError.code. Branches group
 * failures by area: history and log download, device and screen share, and the meeting session
 * with its local user, control, resource, recording and waiting room subtrees.
 * kotlinx.serialization encodes the tree polymorphically through the sealed root and tells
 * subclasses apart on decode by their serial names. Session errors report a fixed category, while
 * the base default is null.
 */
package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.event.MeetingErrorCode.ExternalError

@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {
    companion object {
    }

    /**
     * Null by default. MeetingSessionError overrides it to MEET_SESSION, so any session, local
     * user or control error reports that category, while history, log download and device errors
     * report null.
     */
    open val category: MeetingErrorCategory?
        get() = null

    /**
     * Prints only the code. This override is not final, so data subclasses still generate their
     * own toString over their properties. The plain object NoAuthToken has no override of its own,
     * so it prints MeetingError(code=...).
     */
    override fun toString(): String {
        return "MeetingError(code=$code)"
    }

    /**
     * Forwards its code unchanged, so applicationErrorCode and code always hold the same value.
     */
    @Serializable
    sealed class MeetingApplicationError(val applicationErrorCode: MeetingErrorCode) :
        MeetingError(applicationErrorCode)

    /**
     * Forwards its code unchanged, so systemErrorCode and code always hold the same value.
     */
    @Serializable
    sealed class MeetingSystemError(val systemErrorCode: MeetingErrorCode) :
        MeetingError(systemErrorCode)

    /**
     * Wraps any MeetingErrorCode; as a data class it compares, hashes and prints by that code
     * alone.
     */
    @Serializable
    @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.HistoryError")
    data class HistoryError(val error: MeetingErrorCode) : MeetingError(error)

    /**
     * Has the same shape as HistoryError but a distinct serial name, so the two decode to
     * different types even when their codes are equal.
     */
    @Serializable
    @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DownloadMeetingUserLogError")
    data class DownloadMeetingUserLogError(val error: MeetingErrorCode) : MeetingError(error)

    /**
     * Groups device failures; errorCode is the same value as code, handed up by named argument.
     */
    @Serializable
    sealed class DeviceError(val errorCode: MeetingErrorCode) :
            MeetingError(code = errorCode) {

        /**
         * Equality and hash use only bindViewErrorCode, which matches what the data class would
         * generate for its single property. Two instances with the same code are therefore equal
         * and hash alike.
         */
        @Serializable
        data class BindViewError(val bindViewErrorCode: MeetingErrorCode) :
                DeviceError(errorCode = bindViewErrorCode) {
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is BindViewError) return false
                return bindViewErrorCode == other.bindViewErrorCode
            }

            override fun hashCode(): Int {
                return bindViewErrorCode.hashCode()
            }
        }

        /**
         * Narrows device errors to screen sharing. Each subclass below takes an ExternalError,
         * even though shareErrorCode is typed as the wider MeetingErrorCode.
         */
        @Serializable
        sealed class ScreenShareError(
            val shareErrorCode: MeetingErrorCode
        ) : DeviceError(errorCode = shareErrorCode) {

            @Serializable
            data class ChangeDocFileNameError(
                val changeFileNameErrorCode: MeetingErrorCode.ExternalError,
                val showError: Boolean = false
            ) : ScreenShareError(shareErrorCode = changeFileNameErrorCode)

            /**
             * A plain class rather than a data class, with hand-written equals, hashCode and
             * toString over both fields, so it has no copy or component functions.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StartDocError")
            class StartDocError(
                val startErrorCode: MeetingErrorCode.ExternalError,
                val showError: Boolean = false
            ) : ScreenShareError(shareErrorCode = startErrorCode) {
                /**
                 * Two instances are equal only when both the code and showError match. A
                 * StartError holding the same values is a different type and never compares equal.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is StartDocError) return false

                    if (startErrorCode != other.startErrorCode) return false
                    if (showError != other.showError) return false

                    return true
                }

                /**
                 * Uses the same 31-based combination a data class would. For a code hash h and
                 * showError false, the result is 31*h plus false.hashCode(), which is 1237 on the
                 * JVM.
                 */
                override fun hashCode(): Int {
                    var result = startErrorCode.hashCode()
                    result = 31 * result + showError.hashCode()
                    return result
                }

                /**
                 * Without this override the root toString would print only the code and drop
                 * showError.
                 */
                override fun toString(): String {
                    return "StartDocError(startErrorCode=$startErrorCode, showError=$showError)"
                }
            }

            /**
             * Mirrors StartDocError field for field but serializes under its own name, so the two
             * are not confused on decode.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StartError")
            class StartError(
                val startErrorCode: MeetingErrorCode.ExternalError,
                val showError: Boolean = false
            ) : ScreenShareError(shareErrorCode = startErrorCode) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is StartError) return false

                    if (startErrorCode != other.startErrorCode) return false
                    if (showError != other.showError) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = startErrorCode.hashCode()
                    result = 31 * result + showError.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "StartError(startErrorCode=$startErrorCode, showError=$showError)"
                }
            }

            /**
             * Has the same fields as StopDocError. The generated equals checks the class, so equal
             * fields across the two types do not compare equal.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StopError")
            data class StopError(val stopErrorCode: MeetingErrorCode.ExternalError, val showError: Boolean = false) : ScreenShareError(stopErrorCode)

            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StopDocError")
            data class StopDocError(val stopErrorCode: MeetingErrorCode.ExternalError, val showError: Boolean = false) : ScreenShareError(stopErrorCode)
        }
    }

    /**
     * Root of session failures. Its category override below applies to every descendant, including
     * control, resource, record and waiting room errors.
     */
    @Serializable
    sealed class MeetingSessionError(val errorCode: MeetingErrorCode) : MeetingError(errorCode) {
        companion object {
        }

        override val category: MeetingErrorCategory
            get() = MeetingErrorCategory.MEET_SESSION

        /**
         * Groups hand, microphone, camera, publish and share failures. localUserError, errorCode
         * and code all hold the one value given to the subclass.
         */
        @Serializable
        sealed class LocalUserError(val localUserError: MeetingErrorCode) : MeetingSessionError(localUserError) {
            companion object {
            }

            /**
             * The hand up and hand down errors accept only ExternalError, while the mic, camera
             * and publish errors below accept any MeetingErrorCode.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.HandUpError")
            data class HandUpError(
                val externalError: MeetingErrorCode.ExternalError
            ) : LocalUserError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.HandDownError")
            data class HandDownError(val externalError: MeetingErrorCode.ExternalError) : LocalUserError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.OpenMicError")
            data class OpenMicError(
                val openMicErrorCode: MeetingErrorCode
            ) : LocalUserError(openMicErrorCode)

            /**
             * isOpen is carried with the code and takes part in equality and encoding, so two
             * errors with the same code but different isOpen values are not equal.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError")
            data class OperatingCameraError(
                val isOpen: Boolean,
                val openCameraErrorCode: MeetingErrorCode
            ) : LocalUserError(openCameraErrorCode)

            /**
             * PublishError, PublishShareError and UnPublishShareError share the field name
             * publishErrorCode but are separate types with separate serial names.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.PublishError")
            data class PublishError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)

            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.PublishShareError")
            data class PublishShareError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)

            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError")
            data class UnPublishShareError(val publishErrorCode: MeetingErrorCode) :
                LocalUserError(publishErrorCode)
        }

        /**
         * Groups meeting control failures; controlErrorCode is the same value as errorCode and
         * code.
         */
        @Serializable
        sealed class MeetingControlError(val controlErrorCode: MeetingErrorCode) : MeetingSessionError(controlErrorCode) {
            companion object {
            }

            // Not serializable: it is left out of the sealed serializer.
            data class UnMuteAllMicFailed(val externalError: ExternalError) : MeetingControlError(externalError) {
                /**
                 * Matches the toString a data class would generate for its one property.
                 */
                override fun toString(): String {
                    return "UnMuteAllMicFailed(externalError=$externalError)"
                }
            }

            // Serial names are fixed so they do not depend on this file's package.
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.HandDownRemoteUserFailed")
            data class HandDownRemoteUserFailed(val error: ExternalError) : MeetingControlError(error)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.EndMeetingFailed")
            data class EndMeetingFailed(val endErrorCode: ExternalError) : MeetingControlError(endErrorCode)

            /**
             * Accepts any MeetingErrorCode, as do LeaveMeetingFailed and StartMeetingFailed, while
             * most other control errors here take only ExternalError.
             */
            @Serializable
            data class JoinMeetingFailed(
                val joinErrorCode: MeetingErrorCode
            ) : MeetingControlError(joinErrorCode)

            /**
             * A singleton with the fixed code ClientError.NoAuthToken. Because there is one
             * instance, equality is identity.
             */
            @Serializable
            object NoAuthToken :
                MeetingControlError(MeetingErrorCode.ClientError.NoAuthToken)

            @Serializable
            data class LeaveMeetingFailed(
                val leaveErrorCode: MeetingErrorCode
            ) : MeetingControlError(leaveErrorCode)

            @Serializable
            data class KickUserFailed(
                val externalError: ExternalError,
            ) : MeetingControlError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.LockMeetingFailed")
            data class LockMeetingFailed(val externalError: ExternalError) : MeetingControlError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed")
            data class MuteAllMicFailed(val muteAllErrorCode: ExternalError) : MeetingControlError(muteAllErrorCode)

            /**
             * A sealed grouping whose externalError is the same value as controlErrorCode and
             * code.
             */
            @Serializable
            sealed class ExternalControlError(val externalError: ExternalError) : MeetingControlError(externalError)

            /**
             * userId and coHost are carried with the code and compared in equality, so failures
             * for different users or different coHost values stay distinct.
             */
            @Serializable
            data class SetCoHostFailed(
                val userId: String,
                val coHost: Boolean,
                val externalError: ExternalError
            ) : MeetingControlError(externalError)

            @Serializable
            data class SetHostFailed(
                val externalError: ExternalError
            ) : MeetingControlError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed")
            data class SetSpeakerFailed(val externalError: ExternalError) : MeetingControlError(externalError)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed")
            data class StartMeetingFailed(val startErrorCode: MeetingErrorCode) : MeetingControlError(startErrorCode)

            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed")
            data class SetWaitingEnableFailed(val externalError: ExternalError) : MeetingControlError(externalError)

            // Resource errors carry the external error as their control error code.
            @Serializable
            sealed class ResourceControlError(val externalError: ExternalError) : MeetingControlError(externalError) {
                // Pairs a ResourceType with the code; the type takes part in equality and
                // encoding, as it does in RejectResourceError.
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError")
                data class AcceptResourceError(
                    val resourceType: ResourceType, val acceptErrorCode: ExternalError
                ) : ResourceControlError(acceptErrorCode)

                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError")
                data class RejectResourceError(
                    val resourceType: ResourceType, val rejectErrorCode: ExternalError
                ) : ResourceControlError(rejectErrorCode)

                // Carries the user, resource type and isOn along with the code, and all four
                // fields are encoded and compared.
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError")
                data class RequestResourceError(
                    val userId: String,
                    val resourceType: ResourceType,
                    val isOn: Boolean,
                    val requestErrorCode: ExternalError,
                ) : ResourceControlError(requestErrorCode)

                // Nested here, but derives directly from MeetingControlError.
                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError")
                data class SetCameraPermissionError(
                    val videoPermission: VideoPermission,
                    val externalError: ExternalError,
                ) : MeetingControlError(externalError)
            }

            /**
             * Groups recording failures; every subclass carries a showError flag that defaults to
             * false.
             */
            @Serializable
            sealed class RecordControlError(val externalError: ExternalError) : MeetingControlError(externalError) {
                @Serializable
                data class PauseRecordError(
                    val recordErrorCode: ExternalError,
                    val showError: Boolean = false
                ) : RecordControlError(recordErrorCode)

                @Serializable
                data class EndRecordError(
                    val recordErrorCode: ExternalError,
                    val showError: Boolean = false
                ) : RecordControlError(recordErrorCode)

                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError")
                data class StartRecordError(val recordErrorCode: ExternalError, val showError: Boolean = false) : RecordControlError(recordErrorCode)

                @Serializable
                @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError")
                data class ResumeRecordError(val recordErrorCode: ExternalError, val showError: Boolean = false) : RecordControlError(recordErrorCode)
            }

            // 等候室操作失败
            sealed class ActionError(errorCode: MeetingErrorCode) :
                MeetingControlError(errorCode) {
                /**
                 * ActionError takes errorCode as a plain parameter rather than a property, so the
                 * code is read through controlErrorCode or code. The single-user variants pair a
                 * userId with an ExternalError.
                 */
                data class AdmitUserInMeetingError(
                    val userId: String,
                    val externalError: ExternalError
                ) : ActionError(externalError)

                /**
                 * The variants that act on everyone take any MeetingErrorCode, even though the
                 * field is named externalError.
                 */
                data class AdmitAllInMeetingError(
                    val externalError: MeetingErrorCode
                ) : ActionError(externalError)

                data class RemoveWaitRoomUserError(
                    val userId: String,
                    val externalError: ExternalError
                ) : ActionError(externalError)

                data class RemoveWaitRoomAllError(
                    val externalError: MeetingErrorCode
                ) : ActionError(externalError)

                /**
                 * Takes only an ExternalError and carries no userId.
                 */
                data class WaitUserNotifyHostError(
                    val externalError: ExternalError
                ) : ActionError(externalError)
            }
        }
    }
}
