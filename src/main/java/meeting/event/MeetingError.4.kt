package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Errors raised during a meeting. Each nested level hands its own error code up to the
 * parent's constructor, so it is also stored as the parent's code.
 */
@Serializable
sealed class MeetingError(val code: MeetingErrorCode) {

  /**
   * The serial name is kept fixed, so moving or renaming this class leaves encoded data readable.
   */
  @Serializable
  @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.HistoryError")
  data class HistoryError(val error: MeetingErrorCode): MeetingError(error)

  @Serializable
  sealed class MeetingSessionError(val errorCode: MeetingErrorCode): MeetingError(errorCode) {

    @Serializable
    sealed class LocalUserError(val localUserError: MeetingErrorCode): MeetingSessionError(localUserError) {

      /**
       * Only a MeetingErrorCode.HandDownError is accepted, so code, errorCode and localUserError
       * all hold that kind here. The fixed serial name is the stored type tag; changing it breaks
       * decoding.
       */
      @Serializable
      @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.LocalUserError.HandDownError")
      data class HandDownError(val externalError: MeetingErrorCode.HandDownError): LocalUserError(externalError)
    }
  }

}
