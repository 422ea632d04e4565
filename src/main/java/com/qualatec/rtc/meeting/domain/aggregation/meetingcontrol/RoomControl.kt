package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow

interface RoomControl {
    fun grantCoHost(userId: String)

    fun revokeCoHost(userId: String)

    fun unmuteAll()

    fun clearHandRaise()

    /**
     * Completes with a Boolean only, so a failure carries no code or message.
     */
    fun toggleRecording(meetingId: String, enable: Boolean): CompletableDeferred<Boolean>

    fun resetRoom()

    /**
     * 外部传入最后加入的时间
     */
    fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>)
}
