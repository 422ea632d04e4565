/*
 * Defines what a meeting session offers: a stream of meeting events and errors, the user registry,
 * local user presenter and meeting control, plus init, release, leave and close calls. Only
 * observeState has a body, which reads the state flow of whatever getMeetingControl returns.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.MeetingControl
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * V must be non-null and is shared by the user registry and the local user presenter.
 */
interface MeetingSessionCallbacks<V : Any> : EventFlowSource<MeetingEvent, MeetingError> {
    fun getMeetingUsers(): MeetingUserRegistry<V>

    fun getLocalUser(): LocalUserPresenter<V>

    fun acceptHostOpenCamera(userId: String)

    fun acceptHostOpenMic(userId: String)

    fun getMeetingControl(): MeetingControl

    fun init()

    /**
     * Redeclared without a body, so every implementation must define release even if
     * EventFlowSource provides one.
     */
    override fun release()

    /** A null id means the local user leaves; any other id removes that user. */
    fun leaveMeeting(userId: String?)

    fun closeMeeting(releaseRtc: Boolean, joinedOldMeeting: Boolean)

    fun selectRecord(recordId: Long)

    // Session state is delegated to the meeting control.
    fun observeState(): StateFlow<MeetingSessionBasicInfo> = getMeetingControl().sessionStateFlow
}
