package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class MeetingError(
    public val code: MeetingErrorCode
) {

    /**
     * Each level passes its code up unchanged, so all code properties of one instance are the same
     * value.
     */
    @Serializable
    public sealed class DeviceError(
        public val errorCode: MeetingErrorCode
    ): MeetingError(code = errorCode) {

        @Serializable
        public sealed class ScreenShareError(
            public val shareErrorCode: MeetingErrorCode
                ): DeviceError(errorCode = shareErrorCode) {
            /**
             * The serial name is the type tag written with the data and differs from this package;
             * renaming it stops already encoded errors from decoding.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StartDocError")
            public class StartDocError(
                public val startErrorCode:  MeetingErrorCode.ExternalError,
                public val showError: Boolean = false
            ): ScreenShareError(shareErrorCode = startErrorCode)
            {
                /**
                 * Only the two constructor properties are compared; code, errorCode and
                 * shareErrorCode hold the same object as startErrorCode. A StartError with equal
                 * fields is never equal to this.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is StartDocError) return false

                    if (startErrorCode != other.startErrorCode) return false
                    if (showError != other.showError) return false

                    return true
                }

                /**
                 * Uses the same fields as equals, so equal errors hash alike.
                 */
                override fun hashCode(): Int {
                    var result = startErrorCode.hashCode()
                    result = 31 * result + showError.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "StartDocError(startErrorCode=$startErrorCode, showError=$showError)"
                }
            }

            /**
             * Same serial-name rule as StartDocError.
             */
            @Serializable
            @SerialName("com.example.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError.StartError")
            public class StartError(
                public val startErrorCode: MeetingErrorCode.ExternalError,
                public val showError: Boolean = false
            ): ScreenShareError(shareErrorCode = startErrorCode)
            {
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


        }
    }

}
