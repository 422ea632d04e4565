package app.rtc.events

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error codes specific to RTC operations
 */
@Serializable
@SerialName("com.qualatec.rtc.common.domain.rtc.RtcErrorCode")
sealed class RtcErrorCode {
    /**
     * Error raised when operation is cancelled
     */
    data class Cancelled(val stream: Stream) : RtcErrorCode()

    /**
     * Generic error from external source
     * @property code Original error code
     * @property message Error description
     */
    @Serializable
    @SerialName("com.qualatec.rtc.common.domain.rtc.RtcErrorCode.ExternalError")
    data class ExternalError(
        val code: Int,
        val message: String
    ) : RtcErrorCode() {
        /**
         * Wraps the message in single quotes, so an empty or space-padded message still shows up
         * clearly in logs.
         */
        override fun toString(): String = "ExternalError(code=$code, message='$message')"
    }
}
