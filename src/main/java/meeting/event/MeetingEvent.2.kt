package meeting.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {
    companion object;

    /**
     * Under default Json settings, isInternal is omitted from output while false.
     */
    @Serializable
    sealed class MeetingSessionEvent(
        val isInternal: Boolean = false
    ) : MeetingEvent()
{
    companion object;
}

    /**
     * Device Event
     */

    @Serializable
    sealed class DeviceEvent : MeetingEvent() {
        companion object;

        @Serializable
        sealed class ScreenShareEvent : DeviceEvent()

        {
            companion object;

            @Serializable
            object ScreenShareNoDataEvent : ScreenShareEvent()
            {}

            // Carries the URL of the shared document once it is available
            @Serializable
            @SerialName("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccess")
            data class StartDocSuccess(
                val fileUrl: String
            ) : ScreenShareEvent()
            {
    companion object;
}

            @Serializable
            object StartDocFailed : ScreenShareEvent() {}

            @Serializable
            object StopDocSuccess : ScreenShareEvent()

            {}

            @Serializable
            object StopDocFailed : ScreenShareEvent()
            {}
        }
    }
}
