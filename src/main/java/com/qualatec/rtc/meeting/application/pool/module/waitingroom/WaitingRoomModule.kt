/*
 * Turns the meeting user manager's waiting-room list-change events into join or leave events and
 * republishes them as a hot shared flow. Sharing starts when the module is built, so events flow
 * whether or not onStart runs, and both lifecycle hooks do nothing.
 */
package com.qualatec.rtc.meeting.application.pool.module.waitingroom

import com.qualatec.rtc.meeting.application.pool.module.BasePool
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean.WaitingUserJoinLeaveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import meeting.event.WaitingRoomUserListChangedEvent

internal class WaitingRoomModule<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>,
) : BasePool<V>(scope, service) {
    /**
     * shareIn here uses no replay, so a subscriber only sees events emitted after it subscribes.
     */
    val events: SharedFlow<WaitingUserJoinLeaveEvent> = service.meetingUserManager.events()
        .filterIsInstance<WaitingRoomUserListChangedEvent>()
        .map {
            // For example, joinSize 2 with three users gives a join event, while joinSize 0 gives
            // a leave event carrying leftSize. A positive joinSize with an empty list also becomes
            // a leave event.
            if (it.joinSize > 0 && it.allUsers.isNotEmpty()) {
                WaitingUserJoinLeaveEvent.WaitingUserJoinEvent(it.joinSize, it.allUsers)
            }else {
                WaitingUserJoinLeaveEvent.WaitingUserLeaveEvent(it.leftSize, it.allUsers)
            }
        }
        .shareIn(scope, SharingStarted.Eagerly)

    override fun onStart() {
    }

    override fun onStop() {

    }

    companion object {

    }

}
