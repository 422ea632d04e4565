package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

/**
 * Where a user of the waiting room stands: still waiting, or being let into the meeting.
 */
enum class JoinState {
    WAITING,
    JOINING,
}
