package app.meeting.events

import kotlinx.coroutines.flow.d0_2
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * Data-class equality compares both fields using their own equals.
 */
data class MeetingMemberEventEntry(
    val allMeetingEvent: d0_2<MeetingEvent>,
    val allMeetingError: d0_2<MeetingError>,
)
