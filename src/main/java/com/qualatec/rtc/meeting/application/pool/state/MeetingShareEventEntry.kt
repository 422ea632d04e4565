package com.qualatec.rtc.meeting.application.pool.state

import kotlinx.coroutines.flow.SharedFlow
import meeting.event.MeetingError.ShareError.ScreenShareError
import meeting.event.MeetingEvent.ShareEvent.ScreenShareEvent2
import meeting.event.MeetingEvent.UiEvent.MeetingControlEvent.ShareControlEvent.ReceiveCommand

/**
 * Groups the screen-share flows: share events, share errors and received control commands, exposed
 * for collecting only.
 */
data class MeetingShareEventEntry constructor(
    val uiShareEvent: SharedFlow<ScreenShareEvent2>,
    val uiShareError: SharedFlow<ScreenShareError>,
    val uiShareControl: SharedFlow<ReceiveCommand>
)
