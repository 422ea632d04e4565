/*
 * Builds the state of a meeting's participant panel and passes host actions to meeting control. A
 * flow of (userId, role) pairs is rebuilt whenever the user list changes and patched whenever one
 * user's info changes. That flow is combined with the waiting users, the user list, the session
 * state and the local user into one eagerly shared MeetingMembersState. Each action method logs a
 * tag and calls one meeting-control or waiting-room operation; the waiting-room actions also
 * record a tracker click.
 */
package com.qualatec.rtc.meeting.application.member

import app.meeting.events.MeetingMemberEventEntry
import app.meeting.members.MemberItem
import app.meeting.members.MeetingMembersState
import app.meeting.proxy.MeetingSessionProxyService
import analytics3.WaitingRoomTracker
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.MeetingControl
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.EmptyMeetingUser
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserList
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import userlist.MeetingUserSorter

internal class MeetingMemberServiceImpl<V : Any>(
    private val sessionService: MeetingSessionProxyService<V>,
    private val meetingUserManager: MeetingUserRegistry<V> = sessionService.session.getMeetingUsers(),
    private val localUser: LocalUserPresenter<V> = sessionService.session.getLocalUser(),
    private val meetingControl: MeetingControl = sessionService.session.getMeetingControl()
) : MemberViewModel<V>, FlowHub<MeetingEvent, MeetingError> by InternalFlowable() {

    /**
     * The value of this flow is ignored by uiState; it only makes the combine run again when any
     * user's id or role changes. A StateFlow drops a value equal to its current one, so an update
     * that leaves every pair the same triggers nothing.
     */
    private val userRoles: MutableStateFlow<List<Pair<String, UserRole>>> =
        MutableStateFlow(emptyList())

    init {
        // Holds the per-user collectors for the latest list so they can be cancelled when a newer
        // list arrives; without this, collectors for users who have left would keep patching
        // userRoles.
        var updateUserInfoJob: Job? = null
        meetingUserManager.getMeetingUserListFlow().onEach { userList ->
            userRoles.update {
                // Takes a synchronous snapshot of each user's current info; later changes arrive
                // through collectUserInfos.
                val userRolesNew = userList.userLinkedMap.values.map { controller ->
                    controller.getUserInfoFlow().value.let {
                        it.userId to it.userRole
                    }
                }
                // Sorting by userId makes the result independent of map order, e.g. ids b, a
                // become [a, b], so equal content compares equal and is not emitted again.
                userRolesNew.sortedBy { it.first }
            }
            // Restart the per-user collection for the new user list
            updateUserInfoJob?.cancel()
            // Runs in the service's own scope; the per-user collectors are launched as children of
            // this job, so cancelling it stops all of them.
            updateUserInfoJob = launch {
                collectUserInfos(this, userList)
            }
        }.launchIn(this)
    }

    /**
     * Starts one collector per user in the given list; each replaces that user's pair every time
     * the user's info emits.
     */
    private fun collectUserInfos(
        scope: CoroutineScope,
        meetingUserList: MeetingUserList<V>
    ) {
        meetingUserList.userLinkedMap.values.forEach { controller ->
            controller.getUserInfoFlow().onEach { info ->
                userRoles.update { roles ->
                    val newUserRoles = roles.toMutableList()
                    // Removing and then adding keeps a single entry per userId; e.g.
                    // [(a,r1),(b,r2)] with b changing to r3 becomes [(a,r1),(b,r3)] after the
                    // re-sort.
                    newUserRoles.removeAll { x -> x.first == info.userId }
                    newUserRoles.add(info.userId to info.userRole)
                    newUserRoles.sortedBy { i -> i.first }
                }
            }.launchIn(scope)
        }
    }

    /**
     * A getter, so it is evaluated only when read, by which point the flows property below has
     * been initialised.
     */
    override val currentMember get() = flows

    /**
     * Shared eagerly in the service scope, so collection starts at construction; until the first
     * combine result arrives it holds a state carrying only the current session info.
     */
    private val uiState: StateFlow<MeetingMembersState<V>> =
        combine(
            meetingUserManager.getWaitingUsersFlow(),
            meetingUserManager.getMeetingUserListFlow(),
            meetingControl.sessionStateFlow,
            localUser.observeMeetingUser(),
            userRoles
        ) { waitingUsers, userList, basicInfo, localUserInfo, _ ->

            val safeUserMap = userList.userLinkedMap.toMutableMap()
            // Waiting users that already joined the meeting are not listed as waiting
            val waiting = waitingUsers.toMutableList().apply {
                // A waiting user is dropped when their userId is already a key in the meeting's
                // user map.
                removeAll { safeUserMap.contains(it.getStateFlow().value.userInfo.userId) }
            }

            val sortedUserList = MeetingUserSorter.instance.sortUsers(
                allUserMap = safeUserMap,
                localUserInfo = localUserInfo,
                meetingInfo = basicInfo
            )

            val s =  MeetingUserSorter.instance.countLabel(
                safeMeetList = sortedUserList,
                safeWaitList = waiting,
                basicInfo = basicInfo
            )

            // Waiting items are built only for a host or co-host; anyone else gets an empty list.
            // With three waiting users, only index 2 is flagged as the last position.
            val n = waiting.takeIf { localUserInfo.isHost || localUserInfo.isCoHost }
                ?.mapIndexed { idx, it ->
                    MemberItem(
                        viewType = VIEW_WAITING,
                        userId = it.getUserId(),
                        remoteUser = EmptyMeetingUser(),
                        localUser = localUser,
                        waitingUser = it,
                        isSelf = it.getUserId() == localUserInfo.userId,
                        isLastPosition = idx == waiting.size - 1
                    )
                }.orEmpty()

            // Attendee rows keep the sorter's order; self, pinned and sharing flags are matched
            // against the local user id and the session's pinUid and shareUid.
            val m = sortedUserList.mapIndexed { idx, it ->
                MemberItem(
                    viewType = VIEW_ATTENDEE,
                    userId = it.getUserId(),
                    remoteUser = it,
                    localUser = localUser,
                    isSelf = it.getUserId() == localUserInfo.userId,
                    isPinned = it.getUserId() == basicInfo.pinUid,
                    isShare = it.getUserId() == basicInfo.shareInfo.shareUid,
                    isLastPosition = idx == sortedUserList.size - 1
                )
            }

            // isHost compares only against hostUid, so a co-host gets false here even though
            // co-hosts can see waiting users.
            MeetingMembersState(
                memberCountLabel = s,
                waits = n,
                items = m,
                hostId = basicInfo.hostUid,
                speakerId = basicInfo.speakerUid,
                isHost = basicInfo.hostUid == localUserInfo.userId,
                shareUrl = basicInfo.shareUrl,
                meetingNumber = basicInfo.meetingNumber,
                anonymousPwd = basicInfo.anonymousPwd,
                supportWebMeeting = basicInfo.supportWebMeeting,
                isMuteAll = basicInfo.meetingDeviceInfo.muteAll,
                basicInfo = basicInfo,
                localUserRole = localUserInfo.userRole
            )
        }.stateIn(
            this,
            started = SharingStarted.Eagerly,
            MeetingMembersState(
                basicInfo = meetingControl.sessionStateFlow.value
            )
        )

    override fun init() {
        collect(sessionService.session, this)
        LogHelper.logInfo(TAG, "init" to "")
    }

    override fun observeMembers(): StateFlow<MeetingMembersState<V>> {
        return uiState
    }

    private val flows = MeetingMemberEventEntry(events(), errors())

    /**
     * Revokes co-host status from the given user through setCoHost(userId, false).
     */
    override fun kickUser(userId: String) {
        LogHelper.logMainInfo(TAG, "removeCoHost" to userId)
        meetingControl.setCoHost(userId, false)
    }

    /**
     * Makes the given user the meeting host.
     */
    override fun blockUser(userId: String) {
        LogHelper.logMainInfo(TAG, "setHost" to userId)
        meetingControl.setHost(userId)
    }

    /**
     * Removes the user from the waiting room, then records a tracker click with the session state
     * read at that moment and the entry "participants list".
     */
    override fun rejectUser(userId: String) {
        LogHelper.logMainInfo(TAG, "removeWaitingUser" to userId)
        meetingControl.waitingRoom.removeWaitingUser(userId)
        WaitingRoomTracker.trackRemoveClick(
            basicInfo = meetingControl.sessionStateFlow.value,
            userId = userId,
            entry = "participants list"
        )
    }

    /**
     * Admits the user from the waiting room and records the matching tracker click.
     */
    override fun admitWaitingUser(userId: String) {
        LogHelper.logMainInfo(TAG, "admitWaitingUser" to userId)
        meetingControl.waitingRoom.admitWaitingUser(userId)
        WaitingRoomTracker.trackLetInClick(
            basicInfo = meetingControl.sessionStateFlow.value,
            userId = userId,
            entry = "participants list"
        )
    }

    /**
     * Grants co-host status to the given user through setCoHost(userId, true).
     */
    override fun removeMember(userId: String) {
        LogHelper.logMainInfo(TAG, "setCoHost" to userId)
        meetingControl.setCoHost(userId, true)
    }

    /**
     * Removes every waiting user and tracks the remove-all click with the current session state.
     */
    override fun removeAllWaitingUsers() {
        LogHelper.logMainInfo(TAG, "removeAllWaitingUsers" to "all")
        meetingControl.waitingRoom.removeAllWaitingUsers()
        WaitingRoomTracker.trackRemoveAllClick(
            meetingControl.sessionStateFlow.value
        )
    }

    /**
     * Admits every waiting user and tracks the admit-all click.
     */
    override fun muteAll() {
        LogHelper.logMainInfo(TAG, "admitAllWaitingUsers" to "all")
        meetingControl.waitingRoom.admitAllWaitingUsers()
        WaitingRoomTracker.trackAdmitAllClick(
            basicInfo = meetingControl.sessionStateFlow.value
        )
    }

    /**
     * Unmutes all participants through meeting control.
     */
    override fun releaseMic() {
        LogHelper.logMainInfo(TAG, "unMuteAll" to "all")
        meetingControl.unMuteAll()
    }

    /**
     * Passes the flag straight to meeting control, which decides whether participants may open
     * their own microphones.
     */
    override fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean) {
        LogHelper.logMainInfo(TAG, "controlAllMicMute" to "all")
        meetingControl.setAllowUsersOpenMic(allowUsersOpenMic)
    }

    /**
     * Removes the given user from the meeting through removeUser.
     */
    override fun requestToSpeak(userId: String) {
        LogHelper.logMainInfo(TAG, "kickMember" to userId)
        meetingControl.removeUser(userId)
    }

    companion object {
        private const val TAG: String = "MeetingMemberServiceImpl"
        /**
         * View-type codes stored in MemberItem, telling waiting rows apart from attendee rows.
         */
        private const val VIEW_WAITING = 0
        private const val VIEW_ATTENDEE = 1
    }
}
