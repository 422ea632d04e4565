package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow

/**
 * The meeting's waiting room, as the host controls it. Results arrive as WaitRoomEvent /
 * ActionError through the owner's event flow.
 */
interface RoomControl {
    fun admitWaitingUser(userId: String)

    fun removeWaitingUser(userId: String)

    /** Admits everyone who joined the waiting room up to the last join time (observeLastJoinTime). */
    fun admitAllWaitingUsers()

    /** Removes everyone who joined the waiting room up to the last join time (observeLastJoinTime). */
    fun removeAllWaitingUsers()

    /** A waiting user asks the host to let them in. */
    fun notifyHost()

    /**
     * Turns the waiting room on or off; completes with the requested flag on success and with
     * null on failure.
     */
    fun setWaitingEnable(meetingId: String, enable: Boolean): CompletableDeferred<Boolean?>

    /**
     * 外部传入最后加入的时间
     */
    fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>?)
}
