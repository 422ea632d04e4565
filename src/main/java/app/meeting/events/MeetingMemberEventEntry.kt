/*
 * Pairs one shared stream of meeting events with one of meeting errors.
 */
package app.meeting.events

import kotlinx.coroutines.flow.SharedFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

data class MeetingMemberEventEntry(
    val allMeetingEvent: SharedFlow<MeetingEvent>,
    val allMeetingError: SharedFlow<MeetingError>,
)
