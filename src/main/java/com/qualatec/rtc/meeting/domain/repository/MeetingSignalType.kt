package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.logMainError

/**
 * The signal types that the meeting signalling channel tags its notifications with
 * (RtcSignalListener.onSignal); MeetingSignalHandler decodes each payload by its type.
 * The signalling side that delivers the notifications uses the same numbers.
 */
object MeetingSignalType {
    const val MEETING_DATA = 0
    const val MEETING_STATE = 1
    const val MEETING_USER_STATE = 2
    const val MEETING_RESOURCE_STATE = 3

    /** Service signal: a MeetingDownData that wraps a second payload keyed by its method key. */
    fun meetingDataType(): Int = MEETING_DATA

    /** Meeting state signal: a MeetingStateDown. */
    fun meetingStateType(): Int = MEETING_STATE

    /** In-meeting user signal: a MeetingUserStateDown. */
    fun meetingUserStateType(): Int = MEETING_USER_STATE

    /** Meeting resource signal: a MeetingResourceStateDown. */
    fun meetingResourceStateType(): Int = MEETING_RESOURCE_STATE

    /** A signal of a type not listed above is dropped undecoded. */
    fun logUnknownType() {
        logMainError("MeetingSignalType", "unknown signal type" to "dropped")
    }
}
