/*
 * Runs the meeting start screen: it keeps a StartMeetingState in a StateFlow, sends start or join
 * requests to the meeting session proxy, and turns the session's events and errors into view
 * events or error events on eventChannel. The init block wires camera state, background updates,
 * logging and a release hook. init(...) must then set the join mode and ticket and subscribe to
 * session events and errors before handleStartOrJoin is used. startProcess moves from Idle to
 * Finished on a request, then to Start or Join on success or back to Idle on failure. It stays
 * Finished after a state error, and the release hook resets the session only while it is Idle.
 */
package com.qualatec.rtc.meeting.application.start

import analytics.track
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import app.serial.json.JsonFormat
import meeting.event.BackgroundUpdate
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.OldMeeting
import app.meeting.proxy.MeetingSessionProxyService
import startevent.MeetingStartEvent
import startevent.MeetingStartView
import meeting2.StartOrJoinMeeting
import meeting.start.StartMeetingState
import meeting.start.StartProcess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull

/**
 * 会议启动页的 Presenter：维护启动状态，并把发起/加入会议的请求转给会议会话服务
 */
@OptIn(InternalSerializationApi::class)
class StartMeetingService<V : Any>(
    private val meetingSessionService: MeetingSessionProxyService<V>,
) : MeetingStartPresenter<V>, FlowHub<MeetingStartView, MeetingStartEvent> {

    /**
     * Set to true only by showPreview; the release hook passes it to meetingSessionService.reset.
     */
    private var joinedOldMeeting = false

    /**
     * Backs the view events, the error events, the coroutine context of this scope, outside
     * collectors and the release action, so every flow started here runs in its context.
     */
    private val eventChannel = InternalFlowable<MeetingStartView, MeetingStartEvent>()

    /**
     * isJoinMeeting stays false, which selects createMeeting, until init(...) sets it.
     */
    private val stateFlow = MutableStateFlow(StartMeetingState(isJoinMeeting = false))

    private val readOnlyState = stateFlow.asStateFlow()

    /**
     * Read again on each access through currentLocalUser(), not cached.
     */
    private val localUser get() = meetingSessionService.currentLocalUser()

    /**
     * Stays empty until init(...) sets it; only joinMeeting uses it.
     */
    private var ticket = ""

    val logTag="StartMeetingService"
    init {


        // Copies each camera device state into the deviceInfo field of the screen state.
        localUser.getCameraController().getDeviceState().onEach { info ->
            stateFlow.update { it.copy(deviceInfo = info) }
        }.collectInScope(this)
        // Started with plain launchIn on this scope rather than through
        // eventChannel.launchCollect.
        localUser.events().filterIsInstance<BackgroundUpdate.BackgroundUpdated>().onEach {
            emitEvent(MeetingStartView.Background(it.updateId))
        }.launchIn(this)
        // Logs every view event emitted on eventChannel.
        events().onEach {
            LogHelper.logMainInfo(logTag,"event" to it)
        }.collectInScope(this)

        errors().onEach {
            LogHelper.logMainInfo(logTag,"error" to it)
        }.collectInScope(this)


          //默认初始化
            meetingSessionService.init()
            // Resets the session only when no request is pending or done. After exit, showPreview
            // or a failure the process is Idle, so the reset happens. After Finished, Start or
            // Join the session is kept.
            setReleaseCallback {
                LogHelper.logInfo(logTag,"onRelease, startProcess:" to stateFlow.value.startProcess, "isJoinedOldMeeting" to joinedOldMeeting)
                if (stateFlow.value.startProcess is StartProcess.Idle) {
                    meetingSessionService.reset(joinedOldMeeting)
                }
            }


    }

    /**
     * Putting the process back to Idle lets the release hook reset the session.
     */
    override fun exit() {
        stateFlow.update {
            it.copy(startProcess = StartProcess.Idle)
        }
    }

    override fun collect(flowable: EventFlowSource<out MeetingStartView, out MeetingStartEvent>, scope: CoroutineScope) {
        eventChannel.collect(flowable, scope)
    }

    override fun handleStartOrJoin(startOrJoinMeeting: StartOrJoinMeeting){
        LogHelper.logMainInfo(logTag,"joinOrStartMeeting" to startOrJoinMeeting,"startProcess" to stateFlow.value.startProcess)
        // Finished is stored before the request, so a release during the call keeps the session.
        // It stays Finished until a success or failure event arrives.
        stateFlow.update {
            it.copy(startProcess = StartProcess.Finished)
        }

        // Chooses join or create from the flag that init(...) stored.
        if (stateFlow.value.isJoinMeeting) {
            // Spaces are removed from the meeting number, so "123 456 789" becomes "123456789".
            meetingSessionService.joinMeeting(
                startOrJoinMeeting.recordId,
                startOrJoinMeeting.meetingId.replace(" ", ""),
                startOrJoinMeeting.forceJoin,
                ticket,
                startOrJoinMeeting.password
            )
        } else {
            meetingSessionService.createMeeting(
                startOrJoinMeeting.recordId,
                startOrJoinMeeting.title,
                startOrJoinMeeting.joinLimit,
                startOrJoinMeeting.selectOrgCode,
                startOrJoinMeeting.forceJoin
            )

        }
        // Sends the raw meetingId with its spaces. is_first_join is the inverse of forceJoin, so
        // forceJoin = false reports true.
        track(
            "startMeetsCallingInterface",
            "record_id" to startOrJoinMeeting.recordId,
            "meet_id" to startOrJoinMeeting.meetingId,
            "team_id" to startOrJoinMeeting.selectOrgCode,
            "is_first_join" to !startOrJoinMeeting.forceJoin
        )
    }

    override fun events(): SharedFlow<MeetingStartView> {
        return eventChannel.events()
    }

    override fun hideTips() {
        localUser.hideTips()
    }

    /**
     * 退出页面时，调用方调用这里才解绑相机页面
     */

    override fun bindView(view: V) {
        // Detaches the camera view from the local user, as the comment above says.
        LogHelper.writeInfo(logTag,"unBindCameraView")
        localUser.unBindCameraView(view, false)
    }
    override fun start() {
        localUser.turnOn()
    }

    override fun errors(): SharedFlow<MeetingStartEvent> {
        return eventChannel.errors()
    }



    fun reportStartFailure(error: MeetingError) {
        // Uses the JSON form of the code when a serializer is found and encoding works, and the
        // code's toString otherwise.
        val failReason = if (MeetingErrorCode::class.serializerOrNull() != null) {
            try {
                JsonFormat.encodeToString(MeetingErrorCode.serializer(), error.code)
            } catch (e: Exception) {
                error.code.toString()
            }
        } else {
            error.code.toString()
        }
        // Reads sessionState at call time, so it shows the current record and team.
        track(
            "startMeetsCallingInterfaceResult",
            "record_id" to sessionState.recordId,
            "team_id" to sessionState.orgCode,
            "is_success" to false,
            "fail_reason" to failReason
        )
    }

    fun reportStartSuccess() {
        track(
            "startMeetsCallingInterfaceResult",
            "record_id" to sessionState.recordId,
            "team_id" to sessionState.orgCode,
            "is_success" to true,
            "meet_id" to sessionState.meetingId
        )
    }

    /**
     * 在给定作用域中收集该 Flow，由 eventChannel 负责管理
     */
    fun <T> Flow<T>.collectInScope(scope: CoroutineScope) {
        // Hands the flow and scope to eventChannel, which starts and keeps the collection.
        eventChannel.launchCollect(this, scope)
    }

    override fun emitError(error: MeetingStartEvent) {
        eventChannel.emitError(error)
    }

    override fun emitEvent(event: MeetingStartView) {
        eventChannel.emitEvent(event)
    }

    fun handleError(error: MeetingError){
        // Only start and join failures are handled, and other errors are ignored. A
        // MeetingStateError is only logged. It gets no report, no state reset and no error event,
        // so startProcess stays Finished.
        if (error is MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed) {
            if (error.code is MeetingErrorCode.MeetingStateError) {
                val errorJson = if (MeetingErrorCode.MeetingStateError::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(MeetingErrorCode.MeetingStateError.serializer(), error.code)
                    } catch (e: Exception) {
                        error.code.toString()
                    }
                } else {
                    error.code.toString()
                }
                LogHelper.logInfo(logTag,"Meeting state is wrong" to "click is too fast", "error" to errorJson)
                return
            }
            reportStartFailure(error)
            // Going back to Idle lets a later release reset the session.
            stateFlow.update { it.copy(startProcess = StartProcess.Idle) }
            // A start failure emits Failure, while a join failure emits Error.
            emitError(MeetingStartEvent.Failure(error.code))
        }else if(error is MeetingError.MeetingSessionError.MeetingControlError.JoinMeetingFailed){
            if(error.code is MeetingErrorCode.MeetingStateError) {
                val errorJson = if (MeetingErrorCode.MeetingStateError::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(MeetingErrorCode.MeetingStateError.serializer(), error.code)
                    } catch (e: Exception) {
                        error.code.toString()
                    }
                } else {
                    error.code.toString()
                }
                LogHelper.logInfo(logTag,"Meeting state is wrong" to "click is too fast", "error" to errorJson)
                return
            }
            reportStartFailure(error)
            stateFlow.update { it.copy(startProcess = StartProcess.Idle) }
            emitError(MeetingStartEvent.Error(error.code))
        }
    }

    override fun lockCamera(lockScene: LockScene) {
        localUser.lockCamera(lockScene)
    }


    fun handleMeetingEvent(event: MeetingEvent.MeetingSessionEvent) {
        if (event is StartMeetingSuccess) {
            reportStartSuccess()
            // The createMeets event is tracked only on the start path, with meeting_type fixed at
            // 0.
            track(
                "createMeets",
                "team_id" to sessionState.orgCode,
                "meet_id" to sessionState.meetingId,
                "meet_name" to sessionState.meetingTitle,
                "meeting_type" to 0
            )

            // Both success paths emit Basic. They differ only in the StartProcess kind
            // stored.
            stateFlow.update { it.copy(startProcess = StartProcess.Start(event.basicInfo.meetingId)) }
            emitEvent(MeetingStartView.Basic(event.basicInfo))
        } else if (event is JoinMeetingSuccess) {
            reportStartSuccess()
            stateFlow.update { it.copy(startProcess = StartProcess.Join(event.basicInfo.meetingId)) }
            emitEvent(MeetingStartView.Basic(event.basicInfo))
        } else {
            // Other session events are ignored, except OldMeeting, which updates the
            // meeting number.
            if (event is OldMeeting) {
                // Forwards the meeting number of an older meeting to the view.
                emitEvent(MeetingStartView.JoinOld(event.meetingNum))
            }
        }

    }

    /**
     * The report and tracking calls read it, so they expect a started or joined session.
     */
    val sessionState
        get() = meetingSessionService.session.observeState().value


    fun setReleaseCallback(function: () -> Unit) {
        // Replaces any earlier action, because eventChannel keeps a single release action.
        eventChannel.releaseAction = function
    }

    override fun bindViewAndStartCamera(view: V, autoStartCamera: Boolean) {
        LogHelper.logInfo(logTag,"bindCameraView" to view)
        // The view is attached first; the camera starts only when autoStartCamera is true.
        localUser.attachView(view, false)
        if (autoStartCamera) {
            localUser.startCamera()
        }
    }

    override fun updateLockScene(lockScene: LockScene) {
        // Calls unlockCamera with the given scene.
        localUser.unlockCamera(lockScene)
    }

    override fun remove(flowable: EventFlowSource<MeetingStartView, MeetingStartEvent>) {
        eventChannel.remove(flowable)
    }

    override fun switchCameraOpenState() {
        localUser.switchCameraOpenState()
    }

    override fun switchMic() {
        localUser.switchMic()
    }

    override fun switchSpeaker() {
        localUser.switchSpeaker()
    }

    override fun showPreview() {
        // Idle plus joinedOldMeeting = true means a later release calls reset(true).
        stateFlow.update {
            it.copy(startProcess = StartProcess.Idle)
        }
        joinedOldMeeting = true
    }

    override fun init(
        isJoinMeeting: Boolean,
        isDisplayStart: Boolean,
        meetingNum: String,
        meetingTitle: String,
        ticket:String
    ) {
        // Each call launches another set of collectors on this scope, and the ticket is replaced.
        this.ticket = ticket
        stateFlow.update {
            it.copy(
                isJoinMeeting = isJoinMeeting,
                isDisplayStart = isDisplayStart,
                meetingTitle = meetingTitle,
                meetingId = meetingNum
            )
        }
        // Mirrors the local meeting user into the userInfo field of the screen state.
        meetingSessionService.session.getLocalUser().observeMeetingUser().onEach { info ->
            stateFlow.update { it.copy(userInfo = info) }
        }.launchIn(this)

        // Logs every proxy event, then passes only session events to handleMeetingEvent.
        meetingSessionService.events().onEach {
            LogHelper.writeInfo(logTag,"eventFlow: $it")
        }.filterIsInstance<MeetingEvent.MeetingSessionEvent>().onEach {
            handleMeetingEvent(it)
        }.collectInScope(this)

        // Each session error goes through handleError, which may reset the state and emit an error
        // event.
        meetingSessionService.errors().onEach {
            handleError(it)
        }.collectInScope(this)
        // The refreshed background comes back as BackgroundUpdated on localUser.events(), which
        // the init block turns into a Background view event.
        localUser.getBackground().refreshData()
    }

    override fun observeState(): StateFlow<StartMeetingState> {
        // Gives a read-only view of stateFlow, so callers cannot change the screen state.
        return readOnlyState
    }

    override val coroutineContext: CoroutineContext
        get() = eventChannel.coroutineContext

    override fun release() {
        // Delegates release to eventChannel, which holds the action set by setReleaseCallback.
        eventChannel.release()
    }



}
