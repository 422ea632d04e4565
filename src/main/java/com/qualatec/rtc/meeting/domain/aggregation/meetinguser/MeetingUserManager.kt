/*
 * Keeps the meeting's user roster as a LinkedHashMap of user controllers keyed by user id, held in
 * a MutableStateFlow whose value is always replaced by a cloned map rather than mutated in place.
 * Signalling events from bindUserUpdates add, update or remove users; each structural change
 * clones the map, re-sorts it by join time and publishes it with a bumped refresh token. In init
 * the roster flow is fanned out into per-user info flows that feed a flat info list, which is
 * filtered (no host, no anonymous users) and ordered with co-hosts first for getUserInfoListFlow.
 * Events and errors pass through an InternalFlowable, whose coroutine context is also this scope's
 * context, so every launchIn here runs there. Waiting-room handling is handed to
 * WaitingRoomUserManager, which writes into waitingRoomState.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserList
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.WaitingRoomState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.rule.MeetingUserJoinLeaveRule
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import meeting.event.MeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ActionError
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

class MeetingUserManager<V : Any> : MeetingUserRegistry<V>, FlowHub<MeetingEvent, MeetingError>, CoroutineScope {
    /**
     * Backs emitEvent, emitError, events, errors, collect and remove, and supplies
     * coroutineContext; init stores the release action on it through setReleaseCallback.
     */
    private val flowable = InternalFlowable<MeetingEvent, MeetingError>()
    /**
     * Mirror of the local user's info, copied in by setLocalFlow; its userId is how updates, join
     * and leave rules and speaker or hand-up changes find the local user.
     */
    private val localUserInfo = MutableStateFlow(MeetingUserInfo())

    /**
     * Synchronized on this, like getMeetingUser, size, addUser and userList, so those never
     * interleave with a publish.
     */
    @Synchronized
    private fun updateUserMap(cloneMap: LinkedHashMap<String, MeetingUserController<V>>) {
        // The token is computed once before the loop, so a retry keeps the same value, e.g. token
        // 4 always publishes 5; the loop only re-reads oldValue to keep the other fields of
        // MeetingUserList.
        val newToken = userListState.value.refreshToken + 1
        while (true) {
            val oldValue = userListState.value
            if (userListState.compareAndSet(oldValue, oldValue.copy(userLinkedMap = cloneMap, refreshToken = newToken))) {
                break
            }
        }
    }

    override fun getWaitingUsersFlow(): StateFlow<List<WaitingUserHandle>> = waitingRoomFlow

    override fun emitEvent(event: MeetingEvent) {
        flowable.emitEvent(event)
    }

    override fun emitError(error: MeetingError) {
        flowable.emitError(error)
    }

    private fun applyUserUpdate(userUpdateInfo: UserUpdate, localUserRole: UserRole) {
        // Updates for ids not in the roster are dropped here; processUserUpdate routes those to
        // the join path instead.
        val meetingUser = userListState.value.userLinkedMap[userUpdateInfo.userId] ?: return
        // Must run before updateUser, because the hand-up check compares the incoming state with
        // the stored one; after the update they would always match.
        notifyHandUp(userUpdateInfo, meetingUser, localUserRole)
        meetingUser.updateUser(userUpdateInfo)
    }

    /*
    * 1. 加入会议时添加用户
      2. 用户退出会议时移除用户
      3. 用户信息更新并推送时，刷新用户信息
        3.1 举手状态
    *
    * */

    override val coroutineContext: CoroutineContext
        get() = flowable.coroutineContext

    @Synchronized
    override fun getMeetingUser(userId: String): MeetingUserController<V>? {
        return userListState.value.userLinkedMap[userId]
    }

    /**
     * Assigned in init, which runs after the property initializers declared above it.
     */
    private val userInfoListFlow: StateFlow<List<MeetingUserInfo>>

    override fun getUserInfoListFlow(): StateFlow<List<MeetingUserInfo>> = userInfoListFlow

    /**
     * Single source of truth for the roster; readers take value snapshots, writers go through
     * updateUserMap.
     */
    private val userListState = MutableStateFlow(MeetingUserList<V>())
    private val waitingRoomState: MutableStateFlow<List<WaitingUserHandle>> = MutableStateFlow(emptyList())
    private val meetingUserListFlow: StateFlow<MeetingUserList<V>> = userListState.asStateFlow()

    override fun getMeetingUserListFlow(): StateFlow<MeetingUserList<V>> = meetingUserListFlow
    private val waitingRoomFlow: StateFlow<List<WaitingUserHandle>> = waitingRoomState.asStateFlow()

    /**
     * Initializers run in declaration order, so waitingRoomState must stay above this line; the
     * coordinator gets the mutable flow while callers only see the read-only waitingRoomFlow.
     */
    private val eventCoordinator =
        WaitingRoomUserManager(
            waitingRoomRepository = getPlatformFactoryInternal<V>().getMemberRepository().getResourceRepository(),
            waitingRoomUserListFlow = waitingRoomState,
            emitEvent = ::emitEvent,
            emitError = ::emitError,
            coroutineScope = this
        )

    override fun bindWaitingRoom(
        stateFlow: StateFlow<WaitingRoomState>,
        eventFlow: Flow<WaitRoomEvent>,
        errorFlow: Flow<ActionError>
    ) {
        eventCoordinator.observeWaitingRoom(stateFlow, eventFlow, errorFlow)
    }

    override fun collect(flowable: EventFlowSource<out MeetingEvent, out MeetingError>, scope: CoroutineScope) {
        // this.flowable is needed because the parameter shadows the field.
        this.flowable.collect(flowable, scope)
    }

    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        this.flowable.remove(flowable)
    }

    override fun events(): SharedFlow<MeetingEvent> = flowable.events()
    override fun errors(): SharedFlow<MeetingError> = flowable.errors()

    override fun setSessionActive(isStart: Boolean) {

    }

    /**
     * Events are handled one at a time in this scope; the local role is read from
     * localUserRoleFlow at the moment each update arrives.
     */
    override fun bindUserUpdates(flow: Flow<SignalUserEvent>, localUserRoleFlow: StateFlow<UserRole>) {
        flow.onEach {
            when (it) {
                is SignalUserEvent.UserLeave -> {
                    handleUsersLeft(it)
                }

                is SignalUserEvent.UserUpdate -> {
                    processUserUpdate(it, localUserRoleFlow.value)
                }

                is SignalUserEvent.SpeakerChangedEvent -> {
                    notifySpeakerChanged(it)
                }

                is SignalUserEvent.UserJoin -> {
                    // The join rule runs before addUsers so it sees the roster without the
                    // joiners; the local controller passed in may be null if the local user is not
                    // yet in the roster.
                    userRule.handleUserJoin(this, it.meetingUsers, getMeetingUser(localUserInfo.value.userId))
                    addUsers(*it.meetingUsers.toTypedArray())
                }

                // The host is marked through bindHostUid.
                is SignalUserEvent.HostChangeEvent -> Unit
            }
        }.launchIn(this)
    }

    private val userRule = MeetingUserJoinLeaveRule<V>(this, this)

    /**
     * Declared above init on purpose: init reads userRule and this state, and properties declared
     * below it would still be null when it runs.
     */
    private val userInfoListState: MutableStateFlow<List<MeetingUserInfo>> = MutableStateFlow(emptyList())

    init {
        // Turns each roster snapshot into a list of per-user info StateFlows in roster (join-time)
        // order.
        val userInfoFlowListFlow = meetingUserListFlow
            .map { meetingUserList -> meetingUserList.userLinkedMap.values }
            .map {
                it.map { user ->
                    user.getUserInfoFlow()
                }
            }
        // Holds the collectors for the current roster's users so they can be cancelled when the
        // roster changes.
        var meetingInfoJob: Job? = null
        val noHostUserInfosFlow = userInfoListState.map { users ->
            users.filter { user ->
                user.userRole != UserRole.Host && !user.isAnonymous
            }
        }
        userInfoListFlow = noHostUserInfosFlow
            .map {
                // sortedWith is stable, so co-hosts move to the front and everyone else keeps
                // roster order, e.g. [A, B(co), C, D(co)] becomes [B, D, A, C].
                it.sortedWith { o1, o2 ->
                    val co1 = if (o1.isCoHost) 0 else 1
                    val co2 = if (o2.isCoHost) 0 else 1
                    co1.compareTo(co2)
                }
            }
            .onEach {
                LogHelper.logInfo(
                    "MeetingUserManager",
                    "noHostUserInfosFlow1" to it.size
                )
            }
            .stateIn(this, SharingStarted.Eagerly, emptyList())
        userRule.clearToasts()
        // On each roster change the info list is first rebuilt from the current values, then
        // per-user collectors are restarted for the new set of users.
        userInfoFlowListFlow.onEach { userInfoFlows ->
            LogHelper.logInfo(
                "MeetingUserManager",
                "noHostUserInfosFlow0" to userInfoFlows.size
            )
            // 新的用户信息流过来，设置到本地的用户信息列表
            // 原子性的更新列表
            do {
                val oldList = userInfoListState.value
                // newList does not depend on oldList, so the loop only repeats if another writer
                // changes the state between the read and the compareAndSet.
                val newList = userInfoFlows.map { it.value }
            } while (!userInfoListState.compareAndSet(oldList, newList))

            // Cancelling the previous job stops collectors of users who may have left, so their
            // later info changes can no longer write into the list.
            meetingInfoJob?.cancel()
            meetingInfoJob = launch {
                userInfoFlows.forEach {
                    // Each collector is launched in the job's scope, so cancelling meetingInfoJob
                    // cancels all of them together.
                    collectUserInfos(this, it)
                }
            }
        }.launchIn(this)

        // 为什么不清空 list 呢？
        setReleaseCallback {
            // Iterates a copied snapshot from userList and releases each controller when the
            // manager is released.
            userList.forEach {
                it.release()
            }
        }
    }

    private fun collectUserInfos(
        scope: CoroutineScope,
        userInfoFlows: StateFlow<MeetingUserInfo>,
    ) {
        // A StateFlow first delivers its current value, so each new collector first rewrites an
        // entry that init just set.
        userInfoFlows.onEach { userInfo ->
            do {
                val oldList = userInfoListState.value
                // Only the entry with the same userId is replaced; if the user is no longer in the
                // list, the list is copied unchanged.
                val newList = oldList.map { pickUserInfo(it, userInfo) }
            } while (!userInfoListState.compareAndSet(oldList, newList))
        }.launchIn(scope)
    }

    override fun setMicPermission(micPermission: Flow<MicPermission>) {
        // Re-applies the permission flow to every user on every roster change, so newly added
        // users also get it; each call to this method starts one more collector.
        meetingUserListFlow.onEach { userList ->
            userList.userLinkedMap.values.forEach { user ->
                user.setMicPermissionFlow(micPermission)
            }
        }.launchIn(this)
    }

    override fun setCameraPermissionFlow(cameraPermissionFlow: Flow<CameraPermission>) {
        meetingUserListFlow.onEach { userList ->
            userList.userLinkedMap.values.forEach { user ->
                user.setCameraPermissionFlow(cameraPermissionFlow)
            }
        }.launchIn(this)
    }

    override fun setLocalFlow(localFlow: StateFlow<MeetingUserInfo>) {
        // Mirrors every local info emission into localUserInfo, which the rest of the manager
        // reads synchronously.
        localFlow.onEach { userInfo ->
            do {
                val oldValue = localUserInfo.value
                val newValue = userInfo
            } while (!localUserInfo.compareAndSet(
                    oldValue,
                    newValue
                )
            )
        }.launchIn(this)
        // Any change to the local info passes distinctUntilChanged, but addUser only inserts the
        // controller once and afterwards just refreshes its info.
        localUserInfo.filter { it.userId.isNotEmpty() }
            .distinctUntilChanged()
            .onEach { userInfo ->
                val newMeetingUser = MeetingUserImpl<V>(userInfo.userId, this).apply {
                    // The local controller follows localUserInfo directly instead of taking
                    // signalling updates, which processUserUpdate ignores for the local id.
                    bindLocalUser(localUserInfo)
                }
                addUser(newMeetingUser)
            }.launchIn(this)
    }

    override val size: Int @Synchronized get() = userListState.value.userLinkedMap.size

    @Synchronized
    fun addUser(user: MeetingUserController<V>) {
        val userLinkedMap = userListState.value.userLinkedMap
        val cloneMap = LinkedHashMap(userLinkedMap)
        // For an id already present, the existing controller keeps its identity and only receives
        // the new info; the map is not republished.
        if (cloneMap.containsKey(user.getUserId())) {
            cloneMap[user.getUserId()]?.setUserInfo(user.getUserInfoFlow().value)
            return
        }
        cloneMap[user.getUserId()] = user
        // New users are inserted and then the whole map is re-sorted by join time before
        // publishing.
        updateUserMap(UserMapSorter.sortUserMap(cloneMap))
    }

    /**
     * Batch version of addUser for signalled user info: known ids get setUserInfo on their
     * existing controller, unknown ids get a new MeetingUserImpl.
     */
    fun addUsers(vararg users: MeetingUserInfo) {
        var hasChange = false
        val userLinkedMap = userListState.value.userLinkedMap
        val cloneMap = LinkedHashMap(userLinkedMap)
        users.forEach {
            val meetingUser = cloneMap[it.userId]
            if (meetingUser != null) {
                meetingUser.setUserInfo(it)
                if (meetingUser.getUserInfoFlow().value.joinTime != it.joinTime) {
                    hasChange = true
                }
            } else {
                val meetingUserImpl = MeetingUserImpl<V>(it.userId, this)
                meetingUserImpl.setUserInfo(it)
                cloneMap[it.userId] = meetingUserImpl
                hasChange = true
            }
        }
        // Without hasChange the roster is not republished and the refresh token stays the same.
        if (hasChange) {
            updateUserMap(UserMapSorter.sortUserMap(cloneMap))
        }
        LogHelper.logInfo(
            "MeetingUserManager",
            "addRemoteUser" to userListState.value.userLinkedMap.values.map { it.getUserId() }
        )
    }

    /**
     * 处理用户离开
     */
    fun handleUsersLeft(userLeave: SignalUserEvent.UserLeave) {
        LogHelper.writeInfo(
            "MeetingUserManager",
            "user left: ${userLeave.leaveUsers.joinToString {
                "$it,"
            }}"
        )
        // The leave rule runs while the leaving users are still in the roster, before removeUsers
        // releases them.
        userRule.handleUserLeave(this, userLeave.leaveUsers, getMeetingUser(localUserInfo.value.userId))
        removeUsers(userLeave.leaveUsers)
    }

    private fun notifyHandUp(userUpdateInfo: UserUpdate, meetingUser: MeetingUserController<V>, localUserRole: UserRole) {
        // Emits the hand-up event with the remote user's name only when shouldNotifyHandUp passes.
        if (shouldNotifyHandUp(userUpdateInfo, meetingUser, localUserRole)) {
            emitEvent(MeetingEvent.MeetingUserEvent.HandUpEvent(meetingUser.getUserName()))
        }
    }

    /**
     * 处理用户信息更新
     */
    private fun processUserUpdate(userUpdate: UserUpdate, localUserRole: UserRole) {
        // 本地用户不处理更新的消息
        if (isLocalUser(userUpdate.userId)) {
            // Local user updates are ignored here because the local controller is bound to
            // localUserInfo.
            LogHelper.logInfo(
                "MeetingUserManager",
                "userUpdate" to "ignore local user update",
                "currUserId" to localUserInfo.value.userId
            )
            return
        }
        if (containsUser(userUpdate.userId)) {
            LogHelper.logInfo(
                "MeetingUserManager",
                "userUpdate" to userUpdate.toLogString()
            )
            applyUserUpdate(userUpdate, localUserRole)
        } else {
            // An update for an unknown id is handled as a join: it is converted to user info and
            // sent through the join rule and addUsers like a UserJoin event.
            val userInfo = userUpdate.toMeetingUserInfo(null)
            LogHelper.logInfo(
                "MeetingUserManager",
                "userJoin" to userInfo.toLogString()
            )
            userRule.handleUserJoin(this, listOf(userInfo), getMeetingUser(localUserInfo.value.userId))

            addUsers(userInfo)
        }
    }

    /**
     * 移除用户
     */
    fun removeUsers(userIdList: List<String>) {
        // A set makes the lookups constant-time; duplicate ids collapse and ids not in the roster
        // are ignored.
        val userIdHashSet = userIdList.toHashSet()
        val userLinkedMap = userListState.value.userLinkedMap
        val cloneMap = LinkedHashMap(userLinkedMap)
        val removeUserMap = LinkedHashMap<String, MeetingUserController<V>>()
        cloneMap.entries.forEach {
            if (userIdHashSet.contains(it.key)) {
                removeUserMap[it.key] = it.value
            }
        }
        // If nothing matched, nothing is published; otherwise the removed controllers are released
        // before the smaller map is published without re-sorting, because removal keeps the
        // existing order.
        if (removeUserMap.isNotEmpty()) {
            removeUserMap.entries.forEach {
                cloneMap.remove(it.key)?.release()
            }
            updateUserMap(cloneMap)
        }
    }

    fun containsUser(userId: String): Boolean {
        return userListState.value.userLinkedMap.containsKey(userId)
    }

    override fun setHandUpEventFlow(handUpEventFlow: Flow<MeetingEvent.MeetingUserEvent.HandUpEvent>) {
        // The event's own contents are not used; each one is re-emitted with the local user's name
        // unless the local role is Audience.
        handUpEventFlow.onEach {
            if (localUserInfo.value.userRole != UserRole.Audience) {
                emitEvent(MeetingEvent.MeetingUserEvent.HandUpEvent(localUserInfo.value.userName))
            }
        }.launchIn(this)
    }

    fun notifySpeakerChanged(it: SignalUserEvent.SpeakerChangedEvent) {
        LogHelper.logInfo(
            "MeetingUserManager",
            "speakerChanged" to it.toLogString()
        )
        // Exactly the user whose id matches gets isSpeaker true and all others false; if no id
        // matches, every user ends up false.
        userListState.value.userLinkedMap.values.forEach { user ->
            if (it.userId == user.getUserId()) {
                user.updateUser(
                    UserUpdate(user.getUserId(), isSpeaker = true)
                )
            } else {
                user.updateUser(
                    UserUpdate(user.getUserId(), isSpeaker = false)
                )
            }
        }
    }

    fun setReleaseCallback(function: () -> Unit) {
        flowable.releaseAction = function
    }

    override fun release() {
        flowable.release()
    }

    override fun bindHostUid(hostUidFlow: Flow<String>) {
        // Only users in the roster at the moment of emission are marked; users added later are not
        // updated until the next host id arrives.
        hostUidFlow.onEach { hostUid ->
            userListState.value.userLinkedMap.values.forEach { user ->
                user.updateUser(UserUpdate(user.getUserId(), isHost = user.getUserId() == hostUid))
            }
        }.launchIn(this)
    }

    override fun bindSpeakerUid(speakerUidFlow: Flow<String?>) {
        // A null speaker id matches nobody, so it clears the speaker flag on every user.
        speakerUidFlow.onEach { speakerUid ->
            userListState.value.userLinkedMap.values.forEach { user ->
                user.updateUser(UserUpdate(user.getUserId(), isSpeaker = user.getUserId() == speakerUid))
            }
        }.launchIn(this)
    }

    override fun setSpeakerGranted(granted: Boolean) {
        val localUserId = localUserInfo.value.userId
        // No effect if the local user is not yet in the roster.
        getMeetingUser(localUserId)?.updateUser(UserUpdate(localUserId, isSpeaker = granted))
    }

    override fun bindLocalUserEvents(localUserEvents: Flow<MeetingEvent.MeetingSessionEvent.LocalUserEvent>) {
        localUserEvents.onEach { event ->
            val localUserId = localUserInfo.value.userId
            // Only hand-up and hand-down successes change state; other local user events are
            // ignored.
            val handUpState = when (event) {
                is MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandUpSuccess -> HandUpState.HAND_UP
                is MeetingEvent.MeetingSessionEvent.LocalUserEvent.HandDownSuccess -> HandUpState.HAND_DOWN
                else -> null
            }
            if (handUpState != null) {
                getMeetingUser(localUserId)?.updateUser(UserUpdate(localUserId, handUpState = handUpState))
            }
        }.launchIn(this)
    }

    @get:Synchronized
    val userList: List<MeetingUserController<V>>
        get() {
            val userLinkedMap = userListState.value.userLinkedMap
            // Returns a copy in roster order, so callers can iterate it while the roster is
            // replaced.
            return ArrayList<MeetingUserController<V>>(userLinkedMap.size).apply {
                userLinkedMap.entries.forEach {
                    add(it.value)
                }
            }
        }

    private fun shouldNotifyHandUp(
        userUpdate: UserUpdate,
        meetingUser: MeetingUserController<V>,
        localUserRole: UserRole
    ): Boolean {
        // audience 不会接收到举手通知
        return localUserRole != UserRole.Audience && userUpdate.handUpState == HandUpState.HAND_UP &&
            meetingUser.getUserInfoFlow().value.handUpState != HandUpState.HAND_UP
    }

    private fun isLocalUser(userId: String): Boolean = userId == localUserInfo.value.userId

    /**
     * Used to swap in one user's new info while keeping every other entry of the list.
     */
    private fun pickUserInfo(user: MeetingUserInfo, userInfo: MeetingUserInfo): MeetingUserInfo =
        if (user.userId == userInfo.userId) userInfo else user

    // Orders by join time; a join time of Long.MAX_VALUE counts as -1
    private class JoinTimeComparator<V : Any> : Comparator<Map.Entry<String, MeetingUserController<V>>> {
        /**
         * Example: join times 100, Long.MAX_VALUE and 50 give keys 100, -1 and 50, so the order is
         * MAX_VALUE, 50, 100.
         */
        override fun compare(o1: Map.Entry<String, MeetingUserController<V>>, o2: Map.Entry<String, MeetingUserController<V>>): Int =
            compareValues(
                o1.value.getUserInfoFlow().value.joinTime.takeIf { it != Long.MAX_VALUE } ?: -1,
                o2.value.getUserInfoFlow().value.joinTime.takeIf { it != Long.MAX_VALUE } ?: -1
            )
    }

    companion object UserMapSorter {
        /**
         * The sort is stable, so users with equal join times keep their previous map order.
         */
        fun <V : Any> sortUserMap(userMap: LinkedHashMap<String, MeetingUserController<V>>): LinkedHashMap<String, MeetingUserController<V>> {
            // 转换为列表进行排序
            val sortedList = userMap.entries.toList().sortedWith(JoinTimeComparator())

            // 重建 LinkedHashMap 以保持排序后的顺序
            val sortedMap = linkedMapOf<String, MeetingUserController<V>>()
            for (entry in sortedList) {
                sortedMap[entry.key] = entry.value
            }

            return sortedMap
        }
    }
}

// Serializes to JSON for logging when a serializer exists, otherwise falls back to toString()
@OptIn(InternalSerializationApi::class)
private inline fun <reified T : Any> T.toLogString(): String =
    if (T::class.serializerOrNull() != null) {
        try {
            Json.encodeToString(this)
        } catch (e: Exception) {
            // A serialization exception falls back to toString, so logging does not throw from
            // encoding.
            toString()
        }
    } else {
        toString()
    }
