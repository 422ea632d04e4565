/*
 * Bundles the screen-share streams for the UI: device share events, share errors and received
 * resource-control commands. Each is a SharedFlow, so several collectors can observe it at once.
 */
package com.qualatec.rtc.meeting.application.pool.state

import kotlinx.coroutines.flow.SharedFlow
import meeting.event.MeetingError.DeviceError.ScreenShareError
import meeting.event.MeetingEvent.DeviceEvent.ScreenShareEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand

data class MeetingShareEventEntry constructor(
    val uiShareEvent: SharedFlow<ScreenShareEvent>,
    val uiShareError: SharedFlow<ScreenShareError>,
    val uiShareControl: SharedFlow<ReceiveCommand>
)
