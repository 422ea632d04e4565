package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow

/**
 * The meeting's waiting room: admitting, removing and notifying, and switching it on or off.
 */
interface RoomControl {
    fun removeWaitingUser(userId: String)

    fun admitWaitingUser(userId: String)

    fun removeAllWaitingUsers()

    /** A waiting user asks the host to let them in. */
    fun notifyHost()

    /**
     * Completes with the requested flag on success and with null on failure, so a failure
     * carries no code or message.
     */
    fun setWaitingEnable(meetingId: String, enable: Boolean): CompletableDeferred<Boolean?>

    fun admitAllWaitingUsers()

    /**
     * 外部传入最后加入的时间
     */
    fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>)
}
