/*
 * Keeps the host's waiting-room user list in step with the meeting session. Session state copied
 * in through observeWaitingRoom decides whether to refetch the list or clear it. A refetch is
 * requested on updateTrigger and pages through the repository, building up waitingRoomUsers. When
 * the last page arrives it posts FetchedUsers on eventFlow, and that handler diffs the result
 * against the shared handle list and reports join and leave counts through emitEvent. Control
 * events and errors switch handles between JOINING and WAITING, and success or idle events start
 * another refetch.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.WaitingRoomState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import kotlinx.serialization.InternalSerializationApi
import com.qualatec.rtc.meeting.domain.common.MeetingController
import com.qualatec.rtc.meeting.domain.repository.WaitingRoomRepository
import com.qualatec.rtc.meeting.domain.repository.bean.down.WaitingRoomUserListResp
import meeting.event.MeetingError
import meeting.event.MeetingError.MeetingSessionError
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent
import meeting.event.WaitingRoomUserListChangedEvent
import app.serial.json.JsonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 等待室用户列表管理
 */
internal class WaitingRoomUserManager(
    private val waitingRoomRepository: WaitingRoomRepository,
    private val waitingRoomUserListFlow: MutableStateFlow<List<WaitingUserHandle>>,
    private val emitEvent: (MeetingEvent) -> Unit,
    private val emitError: (MeetingError) -> Unit,
    private val coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {
    val tag = "WaitingRoomUserManager"
    /**
     * Starts as a default WaitingRoomState and changes only when observeWaitingRoom forwards
     * values, so until then the init collector sees only this default.
     */
    private val stateFlow: MutableStateFlow<WaitingRoomState> = MutableStateFlow(WaitingRoomState())
    /**
     * A shared flow with no replay: an emit waits for collectors that are subscribed, and with
     * none subscribed the value is dropped rather than kept for later.
     */
    private var eventFlow = MutableSharedFlow<WaitingRoomAction>()
    private var errorFlow = MutableSharedFlow<WaitingRoomError>()
    /**
     * Holds the pages gathered by the current fetch; a fetch with syncTime 0 replaces it, and
     * later pages append to it.
     */
    private var waitingRoomUsers =
        MutableStateFlow<List<MeetingUserInfo>>(emptyList())
    private val updateTrigger = MutableSharedFlow<Unit>()

    init {
        // For each state: anything other than Connected clears the list, Connected with
        // connectedState Connected and isHost triggers a refetch, and every other combination
        // clears. For example, Connected plus WaitingRoom, or a non-host, both clear.
        stateFlow.onEach {
            LogHelper.logMainInfo(tag, "waiting room state" to it.json())
            val meetingState = it.meetingState
            if (meetingState !is MeetingState.Connected) {
                eventFlow.emit(WaitingRoomAction.ClearUsers("meeting state:${it.meetingState}"))
                return@onEach
            }
            when {
                meetingState.connectedState == ConnectedState.Connected && it.isHost -> {
                    triggerUpdate()
                }
                else -> {
                    eventFlow.emit(WaitingRoomAction.ClearUsers("meetingState.connectedState == ConnectedState.WAITING_ROOM && it.isHost:${meetingState.connectedState is ConnectedState.WaitingRoom && it.isHost}"))
                }
            }
        }.launchIn(this)
        observeEvents()
        observeErrors()
        launch {
            // collectLatest cancels the refresh still running for an earlier trigger, so bursts of
            // triggers do not stack up concurrent fetch chains.
            updateTrigger.collectLatest {
                refresh()
            }
        }
    }

    /**
     * 创建更新任务
     */
    private suspend fun triggerUpdate() {
        LogHelper.logMainInfo(tag, "createUpdateTask" to "")
        updateTrigger.emit(Unit)
    }

    private suspend fun refresh() {
        fetchWaitingRoomUsers()
    }

    /**
     * A repository error whose code equals the host role constant is treated as "not host" and
     * leads to clearing rather than an external error.
     */
    private fun isHostCode(errorCode: Int) = MeetingController.ROLE_HOST.toInt() == errorCode

    private fun observeErrors() {
        errorFlow
            .onEach {
                LogHelper.logMainError(tag, "waiting room error" to it.json())
                // Only EmptyError has an effect, turning into a ClearUsers action; every other
                // error type is logged and dropped here, not forwarded to emitError.
                when (it) {
                    is WaitingRoomError.EmptyError -> {
                        eventFlow.emit(WaitingRoomAction.ClearUsers("not host"))
                    }
                    else -> {}
                }
            }.launchIn(this)
    }

    private fun observeEvents() {
        eventFlow.onEach {
            LogHelper.logMainInfo(tag, "waiting room event" to it.json())
            // Idle and any other action fall through to the empty branch.
            when (it) {
                is WaitingRoomAction.FetchedUsers -> {
                    applyUserListUpdate(it)
                }
                is WaitingRoomAction.ClearUsers -> {
                    clearWaitingRoomUsers()
                }
                else -> {}
            }
        }.launchIn(this)
    }

    /**
     * Diffs by user id. With old handles A,B and fetched B,C, the result is [existing handle B,
     * new WaitingUser(C)], addUser 1 and removeUser 1, and A is released. Reusing handles keeps
     * each user's JoinState across refreshes.
     */
    private fun applyUserListUpdate(
        event: WaitingRoomAction.FetchedUsers,
    ) {
        val oldState = waitingRoomUserListFlow.value
        val oldUsers = oldState.associateBy { it.getUserId() }
        var addUser = 0
        val temp = event.list.map {
            val next = oldUsers[it.userId]
            return@map next ?: WaitingUser(it).also { addUser++ }
        }
        /**获取用户最新状态**/
        do {
            // The loop replaces whatever list is current with temp; the diff and the released
            // handles still come from oldState read above.
            val prepareState = waitingRoomUserListFlow.value
        } while (!waitingRoomUserListFlow.compareAndSet(prepareState, temp))
        // The fetched id list is rebuilt for every old user, so the cost grows with old size times
        // new size.
        val removeUser = oldState.count { it.getUserId() !in event.list.map { info -> info.userId } }
        // Released in a child coroutine, so this handler does not wait on release.
        launch {
            oldState.filter {
                it.getUserId() !in event.list.map { info -> info.userId }
            }.forEach {
                it.release()
            }
        }
        emitEvent(
            WaitingRoomUserListChangedEvent(
                joinSize = addUser,
                leftSize = removeUser,
                allUsers = temp.map { it.getStateFlow().value.userInfo }
            )
        )
    }

    /**
     * 获取等候室列表
     * @param syncTime 同步时间
     */
    private suspend fun fetchWaitingRoomUsers(
        syncTime: Long = 0
    ) {
        // syncTime 0 marks the first page of a fetch; Idle is posted only then, and the event
        // handler ignores it.
        if (syncTime == 0L) {
            eventFlow.emit(WaitingRoomAction.Idle)
        }
        // Checked before sending a request so that non-hosts and disconnected sessions never call
        // the repository.
        if (stateFlow.value.meetingState !is MeetingState.Connected || !stateFlow.value.isHost) {
            errorFlow.emit(WaitingRoomError.EmptyError())
            return
        }
        // Turns the callback API into a suspension; each callback path resumes exactly once, with
        // success or a GetWaitError failure.
        val result: kotlin.Result<WaitingRoomUserListResp> =
            suspendCoroutine { continuation ->
                waitingRoomRepository.getWaitingUserList(
                    syncTime,
                    object : ResultCallback2<WaitingRoomUserListResp> {
                        override fun onSuccess(result: WaitingRoomUserListResp) {
                            LogHelper.logMainInfo(
                                tag,
                                "getWaitingRoomUsers" to result.json()
                            )
                            continuation.resume(
                                kotlin.Result.success(result)
                            )
                        }

                        override fun onError(
                            code: Int,
                            message: String?
                        ) {
                            continuation.resume(
                                kotlin.Result.failure(
                                    GetWaitError(
                                        code,
                                        message
                                    )
                                )
                            )
                        }
                    })
            }
        // Host status is checked again after the response, since it may change while the request
        // is in flight. Meeting state is not checked again here.
        if (!stateFlow.value.isHost) {
            errorFlow.emit(WaitingRoomError.EmptyError())
            return
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            handleUserListResponse(result.getOrThrow(), syncTime)
        } else {
            // The cast depends on onError being the only source of failures, and it always wraps
            // them in GetWaitError.
            val waitError = error as GetWaitError
            if (isHostCode(waitError.code)) {
                errorFlow.emit(WaitingRoomError.EmptyError())
                return
            }
            errorFlow.emit(WaitingRoomError.ExternalError(waitError.code, waitError.errorMessage))
            return
        }
    }

    private suspend fun handleUserListResponse(
        result: WaitingRoomUserListResp,
        syncTime: Long
    ) {
        val toMeetingInfo: List<MeetingUserInfo> = result.meetingUsers.map {
            it.toMeetingUserInfo("", "")
        }
        /***多个线程都有可能修改waitingRoomUsers，因此需要用到compareAndSet**/
        do {
            // The first page replaces the list; later pages are appended, and the whole list is
            // sorted by joinTime. Page one [u1@5, u2@9] with hasMore 1 and maxTime 9 leads to a
            // fetch with syncTime 9, whose users are merged and sorted.
            val lastUsers = waitingRoomUsers.value
            val tempList =
                (if (syncTime == 0L) toMeetingInfo else lastUsers + toMeetingInfo).sortedBy {
                    it.joinTime
                }
        } while (!waitingRoomUsers.compareAndSet(lastUsers, tempList))
        // Each further page goes through fetchWaitingRoomUsers again, so the host and connection
        // guards run once per page.
        if (result.hasMore == 1) {
            /**如果有更多的，则重复请求**/
            fetchWaitingRoomUsers(result.maxTime)
        } else {
            /**获取完成**/
            eventFlow.emit(
                WaitingRoomAction.FetchedUsers(
                    (waitingRoomUsers.value)
                )
            )
        }
    }

    /**
     * Call this once to connect the manager to the session. External state is copied into the
     * private stateFlow, which drives the init collector, and the control flows are subscribed in
     * this manager's scope.
     */
    fun observeWaitingRoom(
        stateFlow: StateFlow<WaitingRoomState>,
        controlEventFlow: Flow<WaitRoomEvent>,
        controlErrorFlow: Flow<MeetingSessionError.MeetingControlError.ActionError>,
    ) {
        stateFlow.onEach {
            // The loop retries until compareAndSet succeeds, and it always writes the incoming
            // value, whatever value it read first.
            do {
                val prepareState = this.stateFlow.value
            } while (
                !this.stateFlow.compareAndSet(
                    prepareState,
                    it
                )
            )
        }.launchIn(this)
        observeControlEvents(controlEventFlow)
        observeControlErrors(controlErrorFlow)
    }

    /**
     * The list is swapped to empty first and then the handles taken out are released in the
     * background, so observers see the empty list before release finishes.
     */
    private fun clearWaitingRoomUsers() {
        var prepareList: List<WaitingUserHandle>
        do {
            prepareList = waitingRoomUserListFlow.value
        } while (!waitingRoomUserListFlow.compareAndSet(prepareList, emptyList()))
        launch {
            prepareList.forEach {
                it.release()
            }
        }
    }

    private fun observeControlEvents(
        controlEventFlow: Flow<WaitRoomEvent>
    ) {
        // Start events mark users JOINING before the server confirms. Success and the listed idle
        // events refetch so that the list matches the server afterwards.
        controlEventFlow.onEach {
            when (it) {
                is WaitRoomEvent.AdmitUserInMeetingStart -> {
                    //准许单个用户进入会议进行中
                    markUserJoining(it.userId)
                }
                WaitRoomEvent.AdmitAllUserInMeetingStart -> {
                    markAllJoining()
                }
                WaitRoomEvent.WaitRoomIdleEventC, WaitRoomEvent.WaitRoomIdleEventD, WaitRoomEvent.WaitRoomIdleEventE, WaitRoomEvent.AdmitAllUserInMeetingSuccess, WaitRoomEvent.RemoveAllWaitRoomUserSuccess, is WaitRoomEvent.AdmitUserInMeetingSuccess, is WaitRoomEvent.RemoveWaitRoomUserSuccess -> {
                    //兜底数据
                    triggerUpdate()
                }
                else -> {
                    // no-op
                }
            }
        }.launchIn(this)
    }

    /**
     * Changes only the handles' state; the list itself is unchanged until the next refetch.
     */
    private fun markAllJoining() {
        waitingRoomUserListFlow.value.forEach {
            it.setState(JoinState.JOINING)
        }
    }

    /**
     * Filters instead of finding a single match, so every handle with a duplicate id is marked
     * too.
     */
    private fun markUserJoining(userId: String) {
        waitingRoomUserListFlow.value.filter {
            it.getUserId() == userId
        }.forEach {
            it.setState(JoinState.JOINING)
        }
    }

    private fun observeControlErrors(
        controlErrorFlow: Flow<MeetingSessionError.MeetingControlError.ActionError>
    ) {
        // A failed admit undoes the earlier JOINING mark by setting the affected handles back to
        // WAITING.
        controlErrorFlow.onEach {
            when (it) {
                is MeetingSessionError.MeetingControlError.ActionError.AdmitAllInMeetingError -> {
                    markAllWaiting()
                }
                is MeetingSessionError.MeetingControlError.ActionError.AdmitUserInMeetingError -> {
                    markUserWaiting(it.userId)
                }
                else -> {}
            }
        }.launchIn(this)
    }

    private fun markAllWaiting() {
        waitingRoomUserListFlow.value.forEach {
            it.setState(JoinState.WAITING)
        }
    }

    private fun markUserWaiting(userId: String) {
        waitingRoomUserListFlow.value.filter {
            it.getUserId() == userId
        }.forEach {
            it.setState(JoinState.WAITING)
        }
    }
}

/**
 * Serializes to JSON when a serializer exists for the type, otherwise falls back to toString().
 */
@OptIn(InternalSerializationApi::class)
private inline fun <reified T : Any> T.json(): String =
    if (T::class.serializerOrNull() != null) {
        // serializerOrNull only checks for a serializer on the class; the encode can still throw,
        // and then toString() is logged instead.
        try {
            JsonFormat.encodeToString(JsonFormat.serializersModule.serializer<T>(), this)
        } catch (e: Exception) {
            toString()
        }
    } else {
        toString()
    }
