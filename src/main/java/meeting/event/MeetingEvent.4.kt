package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {

    /**
     * Open, unlike the other events, so it can be subclassed.
     */
    @Serializable
    open class Noting : MeetingEvent()

    @Serializable
    sealed class ActivityEvent : MeetingEvent() {

    }

    @Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        @Serializable
        sealed class MeetingControlEvent(val isInternal: Boolean = false) :
            MeetingSessionEvent() {

            /**
             * Copies isInternal when the event is built; every subclass here uses the default, so
             * it is false for them.
             */
            val internal: Boolean = isInternal

            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp
            ) : MeetingControlEvent()

            @Serializable
            sealed class HistoryEvent : MeetingControlEvent() {
                @Serializable
                data class DownloadMeetingUserLogSuccess(val filePath: String) : HistoryEvent()

                object EmptyHistoryEvent : HistoryEvent()
            }

            @Serializable
            data class KickUserSuccess(
                val basicInfo: MeetingSessionBasicInfo,
                val userId: String
            ) : MeetingControlEvent()
        }

    }

    /**
     * Empty companion lets extension members be declared and called as MeetingEvent.name.
     */
    companion object

}
