package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subclass passes its code up the constructor chain, so code, errorCode and localUserError
 * hold the same value.
 */
@Serializable
sealed class MeetingError(
    val code: MeetingErrorCode
) {

    /**
     * 会话错误
     */
    @Serializable
    sealed class MeetingSessionError(
        val errorCode: MeetingErrorCode
    ) : MeetingError(errorCode) {

        /**
         * 本地用户操作错误
         */
        @Serializable
        sealed class LocalUserError(
            val localUserError: MeetingErrorCode
        ) : MeetingSessionError(localUserError) {

            /**
             * The SerialName strings are the wire type discriminators and do not follow this
             * package; keep them unchanged when moving or renaming classes, or stored errors stop
             * decoding. Only ExternalError codes are accepted here.
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.HandUpError")
            data class HandUpError(
                val externalError: MeetingErrorCode.ExternalError
            ) : LocalUserError(externalError)

            /**
             * 开启/关闭麦克风错误
             *
             * @property openMicErrorCode 开启麦克风错误
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.OpenMicError")
            data class OpenMicError(
                val openMicErrorCode: MeetingErrorCode
            ) : LocalUserError(openMicErrorCode)

            /**
             * 开启/关闭摄像头错误
             *
             * @property isOpen                开启/关闭摄像头
             * @property openCameraErrorCode   开启摄像头错误
             */
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError")
            data class OperatingCameraError(
                val isOpen: Boolean,
                val openCameraErrorCode: MeetingErrorCode
            ) : LocalUserError(openCameraErrorCode)
        }
    }
}
