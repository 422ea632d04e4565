/*
 * There are three waiting-room actions: clearing the users with a reason, delivering a fetched
 * list of users, or the single Idle object.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo

sealed class WaitingRoomAction {
    class ClearUsers(val reason: String) : WaitingRoomAction() {
        override fun toString(): String {
            return "ClearWaitingRoomUsers(reason='$reason')"
        }
    }

    class FetchedUsers(val list: List<MeetingUserInfo>) : WaitingRoomAction() {
        override fun toString(): String {
            return "FinishGetWaitingRoomUsers(list=$list)"
        }

        /**
         * Equality and the hash code depend only on list, so two FetchedUsers with equal lists
         * compare equal. ClearUsers keeps identity equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FetchedUsers) return false

            if (list != other.list) return false

            return true
        }

        override fun hashCode(): Int {
            return list.hashCode()
        }
    }

    object Idle : WaitingRoomAction()
}
