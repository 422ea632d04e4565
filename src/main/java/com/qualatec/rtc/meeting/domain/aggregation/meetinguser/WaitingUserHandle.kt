/*
 * The read-and-control surface for one waiting-room user: its identity, icon, state flow, state
 * changes and release.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import kotlinx.coroutines.flow.StateFlow

interface WaitingUserHandle {
    fun getUserId(): String

    fun getUserName(): String

    fun getUserIcon(): String

    fun getStateFlow():StateFlow<WaitingUserInfo>

    fun setState(state: JoinState)

    fun release()
}
