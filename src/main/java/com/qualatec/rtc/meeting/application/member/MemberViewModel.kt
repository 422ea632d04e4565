package com.qualatec.rtc.meeting.application.member

import app.meeting.events.MeetingMemberEventEntry
import app.meeting.members.MeetingMembersState
import com.qualatec.rtc.common.extension.EventFlowSource
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * V only parameterises MeetingMembersState, whose bound (V : Any) it carries.
 */
interface MemberViewModel<V : Any> : EventFlowSource<MeetingEvent, MeetingError> {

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
     * A StateFlow always holds a value, so a new collector receives the current MeetingMembersState at
     * once.
     */
    fun observeMembers(): StateFlow<MeetingMembersState<V>>

    /** Removes every user still waiting in the waiting room. */
    fun removeAllWaitingUsers()

}
