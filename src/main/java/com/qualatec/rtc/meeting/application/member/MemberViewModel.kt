package com.qualatec.rtc.meeting.application.member

import app.meeting.events.MeetingMemberEventEntry
import app.meeting.members.MembersState
import com.qualatec.rtc.common.extension.EventFlowSource
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * V only parameterises MembersState; this interface puts no bound on it.
 */
interface MemberViewModel<V> : EventFlowSource<MeetingEvent, MeetingError> {

    val currentMember: MeetingMemberEventEntry

    fun init()

    fun rejectUser(userId: String)

    fun blockUser(userId: String)

    fun admitWaitingUser(userId: String)

    fun kickUser(userId: String)

    fun removeMember(userId: String)

    fun requestToSpeak(userId: String)

    fun releaseMic()

    fun muteAll()

    fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean)


    /**
     * A StateFlow always holds a value, so a new collector receives the current MembersState at
     * once.
     */
    fun observeMembers(): StateFlow<MembersState<V>>

    fun leaveMeeting()

}
