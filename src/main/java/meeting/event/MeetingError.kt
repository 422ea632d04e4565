package meeting.event

import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {
    /**
     * Data subclasses generate their own toString, so this form shows only for subclasses that
     * don't.
     */
    override fun toString(): String {
        return "MeetingError(code=$code)"
    }

    @Serializable
    sealed class DeviceError(val errorCode: MeetingErrorCode) :
            MeetingError(code = errorCode) {

        @Serializable
        data class BindViewError(val bindViewErrorCode: MeetingErrorCode) :
                DeviceError(errorCode = bindViewErrorCode) {
            /**
             * Equality and hash use only bindViewErrorCode. The inherited code and errorCode are
             * always set from it, so they can't differ.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is BindViewError) return false
                return bindViewErrorCode == other.bindViewErrorCode
            }

            override fun hashCode(): Int {
                return bindViewErrorCode.hashCode()
            }
        }

        @Serializable
        sealed class ScreenShareError(
            val shareErrorCode: MeetingErrorCode
        ) : DeviceError(errorCode = shareErrorCode) {

            /**
             * showError defaults to false and takes part in equality.
             */
            @Serializable
            data class ChangeDocFileNameError(
                val changeFileNameErrorCode: MeetingErrorCode.ExternalError,
                val showError: Boolean = false
            ) : ScreenShareError(shareErrorCode = changeFileNameErrorCode)
        }
    }
}
