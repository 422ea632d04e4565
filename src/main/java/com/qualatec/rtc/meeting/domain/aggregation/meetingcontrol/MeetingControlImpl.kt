/*
 * Runs a meeting's life cycle, host controls and recording control against a repository, and keeps
 * two state flows: session info and recording info. Most operations send a callback-based
 * repository request and report the outcome through emitEvent or emitError, which come from the
 * delegated hub. The recording calls also return a CompletableDeferred that the callback
 * completes. The event processor, resource controller and participant manager built in the
 * constructor share those emit functions, and the processor and participant manager also receive
 * the mutable sessionState, so their writes and events land in the same streams. The lifecycle
 * calls (end, leave, leave with host transfer) set a leaving state before their request, and
 * isInvalidState uses that state to drop repeated calls.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import analytics.trackEvent
import app.rtc.events.RtcError
import app.rtc.meeting.RtcMeetingExtension
import app.serial.json.JsonFormat
import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import com.qualatec.rtc.meeting.MeetingServiceProvider
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import meeting.record.MeetingRecordInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.common.ApiResult
import com.qualatec.rtc.meeting.domain.common.RecordErrorCodes
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.RecordControlError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.StartRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCoHostResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull

/**
 * # MeetingControlImpl
 *
 * MeetingControl 的具体实现类，负责定义具体的会议控制逻辑
 *
 * ## 主要功能
 * - 管理会议录制操作（开始、暂停、停止、恢复）
 * - 协调会议参与流程
 * - 监控会议状态变化
 */
@OptIn(InternalSerializationApi::class)
internal class MeetingControlImpl(
    private val controlRepository: MeetingRepository<*> = getPlatformFactoryInternal<Any>().getMemberRepository(),
    private val configService: RtcMeetingExtension = MeetingServiceProvider.getService().getSessionManager(),
    flowAbleSubPubManager: FlowAbleSubPubManager<*> = FlowAbleSubPubManager.getInstance<Any>(),
    private val hub: InternalFlowable<MeetingControlEvent, MeetingControlError> = InternalFlowable(),
) :
    MeetingControl, FlowHub<MeetingControlEvent, MeetingControlError> by hub {

    /**
     * The single writable holder of session info. It is handed as a mutable flow to the
     * coordinator and to participantManager, so they can write it as well as this class.
     */
    private val sessionState= MutableStateFlow<MeetingSessionBasicInfo>(MeetingSessionBasicInfo())

    /**
     * A read-only view of sessionState for observers. Because it is a StateFlow, it keeps only the
     * latest value and skips updates that are equal to the current one.
     */
    override val sessionStateFlow: StateFlow<MeetingSessionBasicInfo> =sessionState.asStateFlow()

    /**
     * Holds the recording task info. In this class it changes only in the success callbacks of the
     * four record calls, and it is also shared with the coordinator.
     */
    private val controlState= MutableStateFlow<MeetingRecordInfo>(MeetingRecordInfo())

    /**
     * A read-only view of controlState. Each record call's deferred completes with this flow's
     * value as it stands right after that call's update.
     */
    override val sessionControlState: StateFlow<MeetingRecordInfo>  =controlState.asStateFlow()


    // 会议事件的解析处理器
    private val coordinator = MeetingEventProcessor(
        sessionState,
        controlState,
        controlRepository,
        this@MeetingControlImpl
    )

    // 资源控制管理器
    private val recordingManager = ResourceControlImpl(
        controlRepository.getUserRepository(),
        this@MeetingControlImpl::emitEvent,
        this@MeetingControlImpl::emitError
    )

    // 参与者管理器
    private val participantManager = MeetingControlImpl2(
        controlRepository.getResourceRepository(),
        sessionState,
        getPlatformFactoryInternal<Any>().getRecorder(),
        this@MeetingControlImpl::emitEvent,
        this@MeetingControlImpl::emitError
    )

    /**
     * This getter returns the same participantManager instance on every access, so callers of
     * waitingRoom and observeLastJoinTime reach one shared object.
     */
    override val waitingRoom: RoomControl
        get() = participantManager

    /**
     * This getter always returns the single recordingManager, which was built from the user
     * repository and this object's emit functions.
     */
    override val resourceControl: ResourceController
        get() = recordingManager

    /**
     * Both collectors are launched in this object's own coroutine scope at construction, so they
     * run for as long as that scope lives. Because the RoomNull check reads the session state when
     * each error arrives, the same error can be dropped while Idle and turned into a leave event
     * later.
     */
    init {
        // 监听SubPub的RoomNull事件，触发离开会议事件
        flowAbleSubPubManager.errors().filterIsInstance<RtcError.RoomNull>().onEach {
            // No meeting, no room to lose: the session's init binds room events before any room exists.
            if (sessionStateFlow.value.meetingState == MeetingState.Idle) return@onEach
            // A RoomNull error from the sub/pub manager is reported as a leave (not local, not a
            // kick), not as an error, and it uses the meetingId current at that moment.
            emitEvent(
                MeetingLifeEvent.OnLeaveMeeting(
                    sessionStateFlow.value.meetingId,
                    isFromLocal = false,
                )
            )
        }.launchIn(this@MeetingControlImpl)
        // Every distinct session state value is logged as JSON when a serializer is found. If no
        // serializer is found, or encoding throws, the value is logged with toString instead, so a
        // logging failure never ends this collector.
        sessionState.onEach {
            // serializerOrNull on a KClass is the reason for the class-level
            // InternalSerializationApi opt-in. It looks up the serializer at runtime instead of
            // assuming one exists.
            val json = if (MeetingSessionBasicInfo::class.serializerOrNull() != null) {
                try {
                    JsonFormat.encodeToString(MeetingSessionBasicInfo.serializer(), it)
                } catch (e: Exception) {
                    it.toString()
                }
            } else {
                it.toString()
            }
            LogHelper.logMainInfo(
                "MeetingControl",
                "MeetingSessionBasicInfo" to json
            )
        }.launchIn(this@MeetingControlImpl)

        // Release only sets isLeaved. meetingState, meetingId and the recording state are left as
        // they were.
        hub.releaseAction = {
            // 释放时更新会话状态
            sessionState.update {
                it.copy(isLeaved = true)
            }
        }
    }

    /**
     * Shared failure routing for the four record calls. Code 42306 emits RecordSpaceNotEnoughEvent
     * with the current session info and logs it, and errorHandle is not run. Any other code runs
     * errorHandle if it is given, and a null handler means no error is emitted. For example, a
     * startRecord failure with 42306 produces RecordSpaceNotEnoughEvent but no StartRecordError,
     * and the caller's deferred still completes with a failure.
     */
    private fun handleRecordError(
        errorCode: Int,
        errorMessage: String?,
        errorHandle: (() -> Unit)?
    ) {
        if (errorCode == 42306) {
            emitEvent(MeetingControlRecordEvent.RecordSpaceNotEnoughEvent(sessionState.value))
            LogHelper.logMainError(
                "MeetingControl",
                "RecordSpaceNotEnoughEvent" to "code:${errorCode},message:${errorMessage}"
            )
        } else if (errorHandle != null) {
            errorHandle.invoke()
        }
    }

    override fun createMeeting(
        title: String, joinLimit: Long, selectOrgCode: String, force: Boolean
    ) {
        // The state is set to Connecting before the request so observers can show progress, and
        // onError puts it back to Idle. supportWebMeeting is taken from
        // configService.isRecording at call time.
        sessionState.updateState {
            it.copy(
                supportWebMeeting = configService.isRecording,
                meetingState = MeetingState.Connecting
            )
        }

        controlRepository.createMeeting(
            title, joinLimit, selectOrgCode, force, object : ResultCallback2<Pair<String, MeetingLifeInfoOut>> {
                // orgCode and lifeInfo come from the repository pair. The coordinator applies them
                // to the state flows before the event is emitted, so StartMeetingSuccess carries
                // the updated session value and the server syncTime.
                override fun onSuccess(data: Pair<String, MeetingLifeInfoOut>) {
                    LogHelper.writeInfo("MeetingControlImpl", "KMP:MeetingCore - startMeeting = 0")
                    val (orgCode, lifeInfo) = data
                    coordinator.updateMeetingInfos(lifeInfo, orgCode, lifeInfo.syncTime)
                    emitEvent(
                        MeetingLifeEvent.StartMeetingSuccess(
                            sessionState.value,
                            lifeInfo.syncTime
                        )
                    )
                }

                override fun onError(code: Int, message: String?) {

                    sessionState.updateState {
                        it.copy(
                            meetingState = MeetingState.Idle,
                        )
                    }
                    // A null message becomes an empty string here. The join failure path passes
                    // the message through unchanged.
                    emitError( MeetingControlError.StartMeetingFailed(MeetingErrorCode.ExternalError(code, message.orEmpty())))
                }
            }
        )
    }

    /**
     * The meetingNumber is written into the session state before the request. A failure resets
     * meetingState to Idle but leaves that number in the state.
     */
    override fun joinMeetingByCode(
        meetingNumber: String, force: Boolean, ticket: String, password: String
    ) {
        sessionState.updateState {
            it.copy(
                meetingNumber =  meetingNumber,
                supportWebMeeting =  configService.isRecording,
                meetingState = MeetingState.Connecting
            )
        }

        controlRepository.joinMeeting(
            meetingNumber,
            force,
            ticket,
            password,
            object : ResultCallback2<Pair<String, MeetingLifeInfoOut>> {
                override fun onSuccess(data: Pair<String, MeetingLifeInfoOut>) {
                    val (orgCode, lifeInfo) = data
                    // This uses the same order as createMeeting: meeting info is applied first,
                    // then JoinMeetingSuccess is emitted with the updated session value.
                    coordinator.updateMeetingInfos(lifeInfo, orgCode, lifeInfo.syncTime)

                    emitEvent(
                        MeetingLifeEvent.JoinMeetingSuccess(
                            sessionState.value,
                            lifeInfo.syncTime
                        )
                    )
                }

                override fun onError(code: Int, message: String?) {

                    sessionState.updateState {
                        it.copy(
                            meetingState = MeetingState.Idle,
                        )
                    }

                    // Some failures are reported as an event, not an error. A 9-character number
                    // such as "123456789" that fails with the matching code emits
                    // OldMeeting("123456789"). A 10-character number with the same code emits
                    // JoinMeetingFailed.
                    if (isMeetingNumberError(code, meetingNumber)) {
                        emitEvent(MeetingControlEvent.OldMeeting(meetingNumber))
                    } else {
                        emitError(MeetingControlError.JoinMeetingFailed(MeetingErrorCode.ExternalError(code, message)))
                    }

                }
            }
        )
    }

    /**
     * This is true only when both checks hold: the length is exactly 9 and the code equals
     * RecordErrorCodes.recordSpaceFullCode(). Any other length or code gives false.
     */
    private fun isMeetingNumberError(code: Int, meetingNumber: String): Boolean {
        return meetingNumber.length == 9 && code == RecordErrorCodes.recordSpaceFullCode()
    }

    /**
     * The steps run in this order: guard, set Disconnecting, emit EndMeetingStart with that state,
     * then send the request. The guard drops a second endMeeting while the first is still pending.
     */
    override fun endMeeting() {
        LogHelper.logInfo("MeetingControl", "endMeeting" to sessionState.value.meetingId)
        if (isInvalidState()) {
            LogHelper.logMainError(
                "MeetingControl",
                "endMeeting error,meetingId" to sessionState.value.meetingId,
                "meetingState" to sessionState.value.meetingState
            )

            return
        }

        sessionState.updateState {
            it.copy(
                meetingState = MeetingState.Disconnecting,
            )
        }

        emitEvent(MeetingLifeEvent.EndMeetingStart(sessionState.value))
        controlRepository.fetchInviteCode(object : ResultCallback2<String> {
            // The state moves to Disconnected only when the returned string equals the current
            // meetingId. Otherwise it stays at Disconnecting. OnEndMeeting is emitted in both
            // cases, with whatever meetingId is current.
            override fun onSuccess(data: String) {
                if (data == sessionState.value.meetingId) {
                    sessionState.updateState { it.copy(meetingState = MeetingState.Disconnected) }
                }
                emitEvent(MeetingLifeEvent.OnEndMeeting(sessionState.value.meetingId, true))
            }

            // On failure meetingState is left at Disconnecting, so isInvalidState keeps rejecting
            // the guarded lifecycle calls until something else changes that state.
            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.EndMeetingFailed(MeetingErrorCode.ExternalError(code, message.orEmpty())))
            }


        })
    }

    override fun resumeRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>> {
        // The deferred is completed inside the repository callback. It never completes if the
        // repository never calls back.
        val deferred = CompletableDeferred<ApiResult<MeetingRecordInfo>>()
        controlRepository.getRecordRepository().resumeRecord(object : ResultCallback2<BaseRecordResp> {
            override fun onSuccess(data: BaseRecordResp) {
                // Only taskState is replaced. The taskId set by startRecord is kept.
                controlState.update {
                    it.copy(
                        taskState = RecordState.valueOf(data.recordTaskState)
                    )
                }
                // The deferred is completed before the event is emitted, so a caller awaiting it
                // can resume before event listeners run.
                deferred.complete(ApiResult.success(controlState.value))
                emitEvent(
                    MeetingControlRecordEvent.ResumeRecordSuccess(
                        sessionState.value, data
                    )
                )

                // The response is logged with the same pattern as the session state: JSON when a
                // serializer exists and encoding succeeds, otherwise toString.
                val json = if (BaseRecordResp::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(BaseRecordResp.serializer(), data)
                    } catch (e: Exception) {
                        data.toString()
                    }
                } else {
                    data.toString()
                }
                LogHelper.logInfo("MeetingControl", "pauseRecord-S" to json)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

                // Routing through handleRecordError means code 42306 gives
                // RecordSpaceNotEnoughEvent instead of ResumeRecordError. The deferred below
                // completes with a failure either way.
                handleRecordError(errorCode, errorMessage) {

                    emitError(
                        RecordControlError.ResumeRecordError(
                            MeetingErrorCode.ExternalError(
                                errorCode, errorMessage
                            )
                        )
                    )
                }
                deferred.complete(ApiResult.failure(errorCode, errorMessage))

                LogHelper.logMainError(
                    "MeetingControl", "pauseRecord-E" to "code:${errorCode},message:${errorMessage}"
                )
            }

        })
        return deferred
    }

    override fun startRecord(
        meetingId: String,
        orgId: String,
        sessionId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>> {
        // The analytics steps run in this order: a click event with meetingId and orgId before the
        // request, then a result event from whichever callback fires.
        val deferred = CompletableDeferred<ApiResult<MeetingRecordInfo>>()
        trackEvent("meetingStartRecordClick",
            "meet_id" to meetingId,
            "team_id" to orgId)

        controlRepository.getRecordRepository().startRecord(object : ResultCallback2<StartRecordResp> {
            override fun onSuccess(data: StartRecordResp) {
                // A success records is_success true. The failure path records false and adds
                // fail_reason formatted as "code:<code>,message:<message>".
                trackEvent("meetingStartRecordResult",
                    "meet_id" to meetingId,
                    "team_id" to orgId,
                    "is_success"  to true)
                // Unlike resume, stop and pause, a successful start replaces both taskId and
                // taskState. The other three then update only taskState on that task.
                controlState.update {
                    it.copy(
                        taskId = data.recordTaskId, taskState = data.getRecordState()
                    )
                }
                // The caller receives the recording info as it stands after the update above, not
                // the raw StartRecordResp. The raw response goes to the event below.
                deferred.complete(ApiResult.success(controlState.value))
                //回调录制成功
                emitEvent(
                    MeetingControlRecordEvent.StartRecordSuccess(
                        sessionState.value, data
                    )
                )
                val json = if (StartRecordResp::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(StartRecordResp.serializer(), data)
                    } catch (e: Exception) {
                        data.toString()
                    }
                } else {
                    data.toString()
                }
                LogHelper.logInfo("MeetingControl", "startRecord-S" to json)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                trackEvent("meetingStartRecordResult",
                    "meet_id" to meetingId,
                    "team_id" to orgId,
                    "is_success"  to  false,
                    "fail_reason"  to "code:${errorCode},message:${errorMessage}" )
                // As in the other record calls, a failure with code 42306 becomes
                // RecordSpaceNotEnoughEvent, and any other code becomes StartRecordError.
                handleRecordError(errorCode, errorMessage) {
                    emitError(
                        RecordControlError.StartRecordError(
                            MeetingErrorCode.ExternalError(
                                errorCode, errorMessage
                            )
                        )
                    )
                }
                deferred.complete(ApiResult.failure(errorCode, errorMessage))

                LogHelper.logMainError(
                    "MeetingControl",
                    "startRecord-E" to "code:${errorCode},message:${errorMessage}"
                )
            }
        })
        return deferred
    }

    override fun stopRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>> {
        val deferred = CompletableDeferred<ApiResult<MeetingRecordInfo>>()
        // team_id is read from sessionState.orgCode at call time, while startRecord takes it from
        // its orgId argument. Only the click is tracked here, with no result event.
        trackEvent("meetingStopRecordClick",
            "meet_id" to meetingId,
            "team_id" to sessionState.value.orgCode)

        controlRepository.getRecordRepository().stopRecord(object : ResultCallback2<BaseRecordResp> {
            override fun onSuccess(data: BaseRecordResp) {
                // Only taskState changes, to the state the server returns for the stopped task.
                controlState.update {
                    it.copy(
                        taskState = RecordState.valueOf(data.recordTaskState)
                    )
                }
                // The order matches the other record calls: the state update, then deferred
                // completion, then the event, then the log.
                deferred.complete(ApiResult.success(controlState.value))
                emitEvent(
                    MeetingControlRecordEvent.EndRecordSuccess(
                        sessionState.value, data
                    )
                )
                val json = if (BaseRecordResp::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(BaseRecordResp.serializer(), data)
                    } catch (e: Exception) {
                        data.toString()
                    }
                } else {
                    data.toString()
                }
                LogHelper.logInfo("MeetingControl", "endRecord-S" to json)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

                handleRecordError(errorCode, errorMessage) {

                    emitError(
                        RecordControlError.EndRecordError(
                            MeetingErrorCode.ExternalError(
                                errorCode, errorMessage
                            )
                        )
                    )
                }
                deferred.complete(ApiResult.failure(errorCode, errorMessage))

                LogHelper.logMainError(
                    "MeetingControl",
                    "endRecord-E" to "code:${errorCode},message:${errorMessage}"
                )
            }

        })
        return deferred
    }

    /**
     * Pause follows the same flow as resume and stop, with no analytics. Its success updates
     * taskState and emits PauseRecordSuccess.
     */
    override fun pauseRecord(
        meetingId: String,
        recordTaskId: String,
        requestId: String
    ): CompletableDeferred<ApiResult<MeetingRecordInfo>> {
        val deferred = CompletableDeferred<ApiResult<MeetingRecordInfo>>()
        controlRepository.getRecordRepository().pauseRecord(object : ResultCallback2<BaseRecordResp> {
            override fun onSuccess(data: BaseRecordResp) {
                controlState.update {
                    it.copy(
                        taskState = RecordState.valueOf(data.recordTaskState)
                    )
                }
                deferred.complete(ApiResult.success(controlState.value))
                emitEvent(
                    MeetingControlRecordEvent.PauseRecordSuccess(
                        sessionState.value, data
                    )
                )
                val json = if (BaseRecordResp::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(BaseRecordResp.serializer(), data)
                    } catch (e: Exception) {
                        data.toString()
                    }
                } else {
                    data.toString()
                }
                LogHelper.logInfo("MeetingControl", "pauseRecord-S" to json)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

                // Code 42306 is routed to RecordSpaceNotEnoughEvent, and any other code becomes
                // PauseRecordError.
                handleRecordError(errorCode, errorMessage) {

                    emitError(
                        RecordControlError.PauseRecordError(
                            MeetingErrorCode.ExternalError(
                                errorCode, errorMessage
                            )
                        )
                    )
                }
                deferred.complete(ApiResult.failure(errorCode, errorMessage))

                LogHelper.logMainError(
                    "MeetingControl",
                    "pauseRecord-E" to "code:${errorCode},message:${errorMessage}"
                )
            }

        })
        return deferred
    }

    /**
     * This always sends true as the first setAllMute argument and the caller's flag as the second.
     * unMuteAll sends false and true. Neither call changes session state; they only emit events.
     */
    override fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean) {

        controlRepository.setAllMute(true, allowUsersOpenMic, object : ResultCallback2<Unit>{
            override fun onSuccess(data: Unit) {
                emitEvent(MeetingControlEvent.MuteAllMicSuccess(sessionState.value))
            }

            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.MuteAllMicFailed(MeetingErrorCode.ExternalError(code, message)))
            }

        })

    }

    /**
     * The deferred completes with true on success and with null on failure. It is never completed
     * with false.
     */
    override fun lockMeeting(meetingId: String, lock: Boolean): CompletableDeferred<Boolean?> {
        val deferred = CompletableDeferred<Boolean?>()
        controlRepository.lockMeeting(lock, object : ResultCallback2<String> {
            override fun onSuccess(data: String) {

                // The meetingId is replaced with the string the repository returns, together with
                // the requested lock flag. This happens before the event is emitted and the
                // deferred is completed, so both see the new values.
                sessionState.updateState {
                    it.copy(
                        meetingId = data,
                        locked = lock
                    )
                }
                emitEvent(MeetingControlEvent.LockMeetingSuccess(sessionState.value))
                deferred.complete(true)
            }

            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.LockMeetingFailed(MeetingErrorCode.ExternalError(code, message)))
                deferred.complete(null)

            }
        })
        return deferred
    }


    override fun setCoHost(userId: String, isCoHost: Boolean) {
        controlRepository.setCoHost(userId, isCoHost, object : ResultCallback2<SetCoHostResp> {

            // On success two events are emitted in order: a UserUpdate built from the response's
            // userId and isCoHost, then SetCoHostSuccess. The failure error carries the call's own
            // arguments instead.
            override fun onSuccess(data: SetCoHostResp) {
                emitEvent(MeetingControlEvent.SignalUserEvent.UserUpdate(
                    userId = data.userId,
                    isCoHost = data.isCoHost
                ))

                emitEvent(
                    MeetingControlEvent.SetCoHostSuccess(
                        data.userId, data.isCoHost
                    )
                )

            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingControlError.SetCoHostFailed(
                        userId, isCoHost, MeetingErrorCode.ExternalError(code, message)
                    )
                )

            }
        })
    }


    /**
     * This is purely local, with no repository call. A null userId clears the pin. The event
     * carries the updated state and the same userId.
     */
    override fun setLocalPinSpeaker(userId: String?) {
        sessionState.updateState { it.copy(pinUid =  userId) }
        emitEvent(MeetingControlEvent.SetLocalPinSuccess(sessionState.value, userId))
    }

    /**
     * The recordId is stored with no request and no event, so only sessionStateFlow observers see
     * the change.
     */
    override fun updateRecordId(recordId: Long) {
        sessionState.updateState { it.copy(recordId = recordId) }
    }

    override fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>) {
        // This forwards to participantManager through the waitingRoom getter.
        waitingRoom.observeLastJoinTime(lastJoinTimeFlow)
    }


    /**
     * The steps run in this order: guard, set WaitingChangeHostHandLeaveMeeting, then leave with
     * the new host. Passing a non-null newHostId makes leaveMeetingInternal emit LeaveMeetingStart
     * only after the server succeeds. fromUi is always true and isFromPending is always false
     * here.
     */
    override fun leaveMeetingAndTransferHost(newHostId: String) {
        val userId = newHostId
        LogHelper.logInfo("MeetingControl", "leaveMeeting" to sessionState.value.meetingId,"newHost" to userId)

        if (isInvalidState()) {
            LogHelper.logMainError(
                "MeetingControl",
                "leaveMeeting error,meetingid" to sessionState.value.meetingId,
                "meetingState" to sessionState.value.meetingState
            )
            return
        }
        sessionState.updateState {
            it.copy(
                meetingState = MeetingState.WaitingChangeHostHandLeaveMeeting,
            )
        }

        leaveMeetingInternal(userId, fromUi = true, isFromPending = false)
    }

    override fun leaveMeeting(fromUi: Boolean) {

        LogHelper.logInfo("MeetingControl", "leaveMeeting" to sessionState.value.meetingId)

        if (isInvalidState()) {
            LogHelper.logMainError(
                "MeetingControl",
                "leaveMeeting error,meetingid" to sessionState.value.meetingId,
                "meetingState" to sessionState.value.meetingState
            )
            return
        }
        // isFromPending must be read before meetingState is overwritten with Disconnecting below.
        // For example, Connected(WaitingRoom with isPending = true) gives true, and any other
        // state gives false.
        val pending = sessionState.value.meetingState
        val isFromPending = pending is MeetingState.Connected &&
            pending.connectedState is ConnectedState.WaitingRoom &&
            pending.connectedState.isPending

        sessionState.updateState { it.copy(meetingState = MeetingState.Disconnecting) }

        leaveMeetingInternal(fromUi = fromUi, isFromPending = isFromPending)
    }

    /**
     * The meetingId is passed straight to the repository. There is no callback, no state change
     * and no event.
     */
    override fun closeMeeting(meetingId: String) {
        controlRepository.closeMeeting(meetingId)
    }



    /**
     * The state moves to Disconnected only if the id returned by the switchHost call matches the
     * current meetingId. OnLeaveMeeting is always emitted with true as its second argument,
     * whereas the RoomNull path passes isFromLocal = false.
     */
    private fun handleMeetingLeft(meetingId: String) {
        if (meetingId == sessionState.value.meetingId) {
            sessionState.updateState { it.copy(meetingState = MeetingState.Disconnected) }
        }
        emitEvent(MeetingLifeEvent.OnLeaveMeeting(sessionState.value.meetingId, true))
    }

     /**
      * newHostId decides when LeaveMeetingStart is emitted. For a plain leave (null) it is emitted
      * before the request. With a new host it is emitted only on success. A null newHostId is sent
      * to switchHost as "".
      */
     fun leaveMeetingInternal(newHostId: String? = null, fromUi: Boolean, isFromPending: Boolean) {

         if (newHostId == null) {
             emitEvent(MeetingLifeEvent.LeaveMeetingStart(sessionState.value, fromUi, isFromPending))
         }

        // The first argument is always true here, and the returned string is handed to
        // handleMeetingLeft as the meeting id.
        controlRepository.switchHost(true, newHostId ?: "", object : ResultCallback2<String> {
            override fun onSuccess(data: String) {
                LogHelper.writeInfo("MeetingControl", "leaveMeeting success")
                if (newHostId!=null){
                    emitEvent(MeetingLifeEvent.LeaveMeetingStart(sessionState.value, fromUi, isFromPending))
                }
                handleMeetingLeft(data)
            }

            override fun onError(code: Int, message: String?) {

                LogHelper.writeInfo("MeetingControl", "leaveMeeting error:" + code + "," + message)

                // Only the new-host path restores the state to Connected here, undoing the
                // WaitingChangeHostHandLeaveMeeting set by leaveMeetingAndTransferHost. A plain leave stays in
                // Disconnecting after a failure.
                if (newHostId!=null){
                    sessionState.updateState { it.copy(meetingState = MeetingState.Connected(
                        ConnectedState.Connected
                    )) }
                }

                // A null message becomes an empty string, as in the create and end failure paths.
                emitError(MeetingControlError.LeaveMeetingFailed(MeetingErrorCode.ExternalError(code, message.orEmpty())))
            }
        })
    }

     /**
      * This returns true for an empty meetingId or while Disconnected or Disconnecting. Since
      * endMeeting, leaveMeeting and leaveMeetingAndTransferHost set Disconnecting or Disconnected flows before their
      * requests, a second call is logged and dropped instead of sending a second request.
      */
     fun isInvalidState(): Boolean {
        // Only an empty meetingId, Disconnected and Disconnecting are rejected. Idle with a
        // meetingId, Connecting, Connected and WaitingChangeHostHandLeaveMeeting all pass, so
        // leaveMeeting can still run while a host-transfer leave is pending.
        val sessionConfig = sessionState.value
        return sessionConfig.run {
            meetingId.length == 0 || sessionConfig.meetingState == MeetingState.Disconnected || sessionConfig.meetingState == MeetingState.Disconnecting
        }

    }

   /**
    * UserUpdate is built from the response: its toUserId, and handUpState 1 mapped to HAND_UP with
    * every other value mapped to HAND_DOWN. HandDownRemoteUserSuccess then carries the raw
    * response.
    */
   override fun handDownRemoteUser(userId: String) {
        controlRepository.lowerUserHand(userId, object : ResultCallback2<SetUserHandUpResp> {
            override fun onSuccess(data: SetUserHandUpResp) {
                emitEvent(MeetingControlEvent.SignalUserEvent.UserUpdate(
                    userId = data.toUserId,
                    handUpState = if(data.handUpState == 1) HandUpState.HAND_UP else HandUpState.HAND_DOWN
                ))
                emitEvent(
                    MeetingControlEvent.HandDownRemoteUserSuccess(
                        data
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingControlError.HandDownRemoteUserFailed(
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }


    /**
     * The success event uses the userId argument and ignores the returned string. Session state is
     * not changed here.
     */
    override fun setHost(userId: String) {
        controlRepository.transferHost(userId, object : ResultCallback2<String>{
            override fun onSuccess(data: String) {
                emitEvent(MeetingControlEvent.SetHostSuccess(sessionState.value, userId))
            }

            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.SetHostFailed(MeetingErrorCode.ExternalError(code, message)))
            }
        })
    }

    override fun removeUser(userId: String) {
        // grantPresenter sends the "kickMeetingUser" signal.
        controlRepository.grantPresenter(userId, object : ResultCallback2<String>{
            // The success event carries the current session state and the userId argument, not the
            // string the repository returns.
            override fun onSuccess(data: String) {
                emitEvent(MeetingControlEvent.KickUserSuccess(sessionState.value, userId))
            }

            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.KickUserFailed(MeetingErrorCode.ExternalError(code, message)))
            }
        })
    }

    /**
     * Unmuting everyone always sends false and true to setAllMute. Only success and failure events
     * result, with no session state change.
     */
    override fun unMuteAll() {

        controlRepository.setAllMute(false, true, object : ResultCallback2<Unit>{
            override fun onSuccess(data: Unit) {
                emitEvent(MeetingControlEvent.UnMuteAllMicSuccess(sessionState.value))
            }

            override fun onError(code: Int, message: String?) {
                emitError(MeetingControlError.UnMuteAllMicFailed(MeetingErrorCode.ExternalError(code, message)))
            }

        })

    }

    companion object

}
