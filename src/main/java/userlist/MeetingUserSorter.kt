/*
 * Orders meeting participants for display and builds the participant count label. sortUsers copies
 * the map's controllers into a new list and sorts it with UserComparator. The comparator ranks
 * each user by the first rule that matches: local user, host, co-host, speaker, pinned user, then
 * everyone else. countLabel adds in-meeting and waiting counts and appends the join limit only
 * when that limit is positive.
 */
package userlist

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.WaitingUserHandle
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

class MeetingUserSorter private constructor() {
    companion object {
        val instance: MeetingUserSorter = MeetingUserSorter()
    }

    // 排序
    fun <V : Any> sortUsers(
        allUserMap: Map<String, MeetingUserController<V>>,
        localUserInfo: MeetingUserInfo,
        meetingInfo: MeetingSessionBasicInfo,
    ): List<MeetingUserController<V>> {
        val userList: MutableList<MeetingUserController<V>> = allUserMap.values.toMutableList()
        // sortWith is stable, so users with the same rank keep the map's value iteration order.
        userList.sortWith(UserComparator<V>(localUserInfo, meetingInfo))
        return userList
    }

    // 计数标签
    fun <V : Any> countLabel(
        safeMeetList: List<MeetingUserController<V>>,
        safeWaitList: List<WaitingUserHandle>,
        basicInfo: MeetingSessionBasicInfo,
    ): String {
        // For example, 3 in the meeting, 2 waiting and joinLimit 10 give "5/10", while joinLimit 0
        // gives "5".
        if (basicInfo.joinLimit > 0) {
            return "${safeMeetList.size + safeWaitList.size}/${basicInfo.joinLimit}"
        }
        return "${safeMeetList.size + safeWaitList.size}"
    }

    /**
     * Compares Any and casts both arguments to MeetingUserController, so any other element throws
     * ClassCastException.
     */
    class UserComparator<T>(
        private val localUser: MeetingUserInfo,
        private val meetingInfo: MeetingSessionBasicInfo,
    ) : Comparator<Any> {
        override fun compare(
            o: Any,
            o1: Any,
        ): Int {
            val c1 = (o as MeetingUserController<*>).getUserId() == localUser.userId
            val c2 = (o1 as MeetingUserController<*>).getUserId() == localUser.userId

            // A lower rank sorts first. The checks run in order, so a local user who is also host
            // still ranks 0. A speaker who is pinned ranks 3, not 4.
            val a =
                if (c1) {
                    0
                } else if (o.getUserInfoFlow().value.userRole == UserRole.Host) {
                    1
                } else if (o.getUserInfoFlow().value.userRole == UserRole.CoHost) {
                    2
                } else if (o.getUserInfoFlow().value.isSpeaker) {
                    3
                } else if (o.getUserId() == meetingInfo.pinUid) {
                    4
                } else {
                    5
                }
            // Roles and speaker flags are read from each controller's current flow value every
            // time two users are compared.
            val b =
                if (c2) {
                    0
                } else if (o1.getUserInfoFlow().value.userRole == UserRole.Host) {
                    1
                } else if (o1.getUserInfoFlow().value.userRole == UserRole.CoHost) {
                    2
                } else if (o1.getUserInfoFlow().value.isSpeaker) {
                    3
                } else if (o1.getUserId() == meetingInfo.pinUid) {
                    4
                } else {
                    5
                }
            return compareValues(a, b)
        }
    }
}
