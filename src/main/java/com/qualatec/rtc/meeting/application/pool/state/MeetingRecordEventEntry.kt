/*
 * Groups the shared streams a UI observes for meeting recording: recording control events,
 * audience tip events and recording control errors. Data-class equality and copy compare the flow
 * references, not what they emit.
 */
package com.qualatec.rtc.meeting.application.pool.state

import kotlinx.coroutines.flow.SharedFlow
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent

data class MeetingRecordEventEntry constructor(
    val uiRequestEvent: SharedFlow<MeetingControlEvent.MeetingControlRecordEvent>,
    val uiTipEvent: SharedFlow<RecordAudienceTipEvent>,
    val uiRecordControl: SharedFlow<MeetingControlError.RecordControlError>
)
