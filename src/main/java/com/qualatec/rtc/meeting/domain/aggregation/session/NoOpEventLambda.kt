package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent

/**
 * NoOpEventLambda
 *
 * No-op handler for speaker changed events
 */
internal val NoOpEventLambda: suspend (MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent) -> Unit = {}
