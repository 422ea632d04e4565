package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {

  /**
   * Both flags are final with initializers, so every event reports false; kotlinx.serialization
   * omits them unless defaults are encoded.
   */
  val isInternal: Boolean = false

  val internal: Boolean = false

  @Serializable
  sealed class MeetingSessionEvent : MeetingEvent() {


    @Serializable
    sealed class MeetingControlEvent : MeetingSessionEvent() {

      // Not serializable; only passed around in memory.
      data class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
        MeetingControlEvent()

      @Serializable
      sealed class MeetingControlRecordEvent : MeetingControlEvent() {
        /**
         * Serial names default to the qualified class name, so renaming or moving this class
         * changes the encoded data.
         */
        @Serializable
        data class RecordSpaceNotEnoughEvent(val basicInfo: MeetingSessionBasicInfo) :
          MeetingControlRecordEvent()

        @Serializable
        data class RecordErrorExitEvent(val basicInfo: MeetingSessionBasicInfo) :
          MeetingControlRecordEvent()
      }

    }
  }
}
