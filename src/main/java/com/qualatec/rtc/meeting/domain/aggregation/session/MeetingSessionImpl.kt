/*
 * Builds one meeting session out of three parts: meeting control, the user registry and the local
 * user. It joins their flows through one internal hub. Construction does all the wiring: it logs
 * every hub event and error and forwards the parts' events and errors into the hub. It also feeds
 * control signalling and session state into the registry and the local user, and records analytics
 * for publishing, sharing and the waiting room. Mic and camera requests or commands from control
 * are held back until subscribed streams exist, and only then are forwarded or applied. init()
 * prepares the local user and the streaming services, closeMeeting releases the three parts, and
 * release stops the hub itself. The nested Flow classes wrap a session or state flow and map or
 * filter each value they collect.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.common.extension.logMainInfo
import com.qualatec.rtc.common.extension.waitUntil
import com.qualatec.rtc.common.extension.writeInfo
import com.qualatec.rtc.meeting.MeetingServiceProvider
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserManager
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.MeetingControl
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.MeetingControlImpl
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserManager
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.WaitingRoomState

import analytics.trackEvent
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

import kotlin.coroutines.CoroutineContext
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each constructor parameter defaults to a fresh concrete implementation, so tests or callers can
 * pass their own parts. The session is itself a coroutine scope: every launch and launchIn on this
 * runs in the hub's coroutineContext.
 */
@OptIn(InternalSerializationApi::class, FlowPreview::class)
class MeetingSessionImpl<V : Any>(
    meetingControl: MeetingControl = MeetingControlImpl(),
    meetingUserManager: MeetingUserRegistry<V> = MeetingUserManager(),
    localUser: LocalUserPresenter<V> = LocalUserManager(),
) : MeetingSessionCallbacks<V>,
    FlowHub<MeetingEvent, MeetingError> {
    private val meetingControl: MeetingControl = meetingControl

    private val meetingUserManager: MeetingUserRegistry<V> = meetingUserManager

    private val localUser: LocalUserPresenter<V> = localUser

    override fun getMeetingControl(): MeetingControl = meetingControl

    override fun getMeetingUsers(): MeetingUserRegistry<V> = meetingUserManager

    override fun getLocalUser(): LocalUserPresenter<V> = localUser

    /**
     * Every event, error and collector of the session goes through this hub, and coroutineContext
     * is taken from it. It is declared above the init block, so it is already built when init
     * starts collecting; if it were moved below, init would see it as null.
     */
    private val eventHub = InternalFlowable<MeetingEvent, MeetingError>()

    /**
     * Also declared above init, because the logging lambdas in init read it.
     */
    val logTag = "MeetingSession"

    init {
        // The logging collectors subscribe to the hub before bindSubFlows forwards any part into
        // it.
        collectIn(events().onEach {
            // The serializer lookup and the encoding both fall back to toString(). If
            // serializerOrNull returns null, or encoding throws, the log shows the event's
            // toString() instead of JSON.
            logMainInfo(logTag, "event" to (if (MeetingEvent::class.serializerOrNull() != null) {
                try {
                    Json.encodeToString(MeetingEvent.serializer(), it)
                } catch (e: Exception) {
                    it.toString()
                }
            } else {
                it.toString()
            }))
        }, this)
        collectIn(errors().onEach {
            logMainError(logTag, "error" to (if (MeetingError::class.serializerOrNull() != null) {
                try {
                    Json.encodeToString(MeetingError.serializer(), it)
                } catch (e: Exception) {
                    it.toString()
                }
            } else {
                it.toString()
            }))
        }, this)
        // Forwards all three parts' events and errors into the hub. Control events pass through
        // resolveControlEvent on the way, so mic and camera requests reach the hub only once
        // streams are subscribed.
        bindSubFlows()
        // The registry gets the control's user signalling and the local user's role. The role is a
        // StateFlow that reads Audience until the local user's first emission.
        meetingUserManager.bindUserUpdates(
            meetingControl.events()
                .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent>(),
            localUser.observeMeetingUser().map { it.userRole }.stateIn(this, SharingStarted.Eagerly, UserRole.Audience)
        )
        // The local user merges its own UserUpdate/SpeakerChangedEvent records (role, join time,
        // speaking) from the control signalling.
        localUser.observeSharingFlow(
            meetingControl.events()
                .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent>()
        )
        // Runs in its own coroutine because the stateIn it uses suspends until the first session
        // state arrives.
        launchJoinTime()
        // StartMeetingSuccess sets the registry's speaker grant to true, and JoinMeetingSuccess
        // sets it to false. Every other control event is only logged.
        collectIn(meetingControl.events().onEach {
            writeInfo(logTag, "eventFlow $it")
            if (it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess) {
                onSpeakerGranted()
            } else if (it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess) {
                onSpeakerRevoked()
            }
        }, this)
        // Applies resource commands to the local user after the same readiness gate used in
        // bindSubFlows. flatMapMerge keeps one held-back request from blocking the events behind
        // it, so they may arrive out of order.
        collectIn(meetingControl.events().flatMapMerge { event ->
            resolveControlEvent(event)
        }.filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent>()
            .onEach {
                forwardUserEvent(it)
            }, this)
        // distinctUntilChanged runs before the filter, so turning muteAll off and on again fires
        // again. A change such as allowUnmute flipping while muteAll stays on fires again.
        meetingControl.sessionStateFlow.map { it.meetingDeviceInfo }.distinctUntilChanged().filter { it.muteAll }
            .onEach {
                // Runs once for each distinct device info that has muteAll set. The real decision
                // to mute is taken again inside onMuteAllStarted.
                onMuteAllStarted()
            }.launchIn(this)
        bindHostFlows()
        // The initial null and every false both map to false, and stateIn passes only changes.
        // Tracking therefore fires once per entry into the waiting room. For example, null, false,
        // true, true, false, true tracks twice.
        meetingControl.sessionStateFlow.map { (it.meetingState as? MeetingState.Connected)?.connectedState is ConnectedState.WaitingRoom }.stateIn(this, SharingStarted.Eagerly, null)
            .map { it == true }
            .onEach {
                if (it) {
                    // Meeting id and team id are read from the current session state when the
                    // entry is seen, not from the state that caused it.
                    trackEvent(
                        "joinMeetingWaitingRoom",
                        "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                        "team_id" to meetingControl.sessionStateFlow.value.orgCode
                    )
                }
            }.launchIn(this)
        // The registry gets the meeting state paired with whether the local user is host, starting
        // from WaitingRoomState(). It also gets the control's waiting room events and its action
        // errors.
        meetingUserManager.bindWaitingRoom(
            combine(
                meetingControl.sessionStateFlow,
                localUser.observeMeetingUser()
            ) { state, info ->
                WaitingRoomState(state.meetingState, info.isHost)
            }.stateIn(this, SharingStarted.Eagerly, WaitingRoomState()),
            meetingControl.events()
                .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent>(),
            meetingControl.errors()
                .filterIsInstance<MeetingError.MeetingSessionError.MeetingControlError.ActionError>()
        )
        // The waiting room's bulk admit/remove acts on the users who joined up to the latest join
        // time seen here (0 while nobody waits).
        meetingControl.observeLastJoinTime(
            meetingUserManager.getWaitingUsersFlow().map { users ->
                users.maxOfOrNull { it.getStateFlow().value.userInfo.joinTime } ?: 0L
            }.stateIn(this, SharingStarted.Eagerly, 0L)
        )
        // Camera and mic permissions of the local user follow the session state (video permission,
        // mute-all/allow-unmute and the waiting room); host requests themselves reach the UI through
        // the session's event flow (acceptHostOpenCamera/acceptHostOpenMic answer them).
        localUser.observeCameraPermission(
            meetingControl.sessionStateFlow.map {
                // distinctUntilChanged compares whole CameraPermission values by equals. Session
                // updates that change neither video permission nor meeting state are not passed
                // on.
                CameraPermission(it.meetingDeviceInfo.videoPermissionInfo, it.meetingState)
            }.distinctUntilChanged()
        )
        // Same rule as the camera permission: only changes to the pair of device info and meeting
        // state reach the local user.
        localUser.observeMicPermission(
            meetingControl.sessionStateFlow.map {
                MicPermission(it.meetingDeviceInfo, it.meetingState)
            }.distinctUntilChanged()
        )
        // The registry sees only the local user's LocalUserEvent subtypes, not its other events.
        meetingUserManager.bindLocalUserEvents(
            localUser.events().filterIsInstance<MeetingEvent.MeetingSessionEvent.LocalUserEvent>()
        )
        // Only the two success events pass the filter, whether the local user started the meeting
        // or joined it.
        meetingControl.events()
            .filter { it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess
                    || it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess }
            .onEach {
                // Runs again on every JoinMeetingSuccess or StartMeetingSuccess (the room is joined), in addition to the call in init().
                FlowAbleSubPubManager.getInstance<V>().init()
            }.launchIn(this)
        // Both trackers collect the local user's flows directly, not through the hub.
        trackLocalUserEvents()
        trackPublishErrors()
    }

    override fun collect(
        flowable: EventFlowSource<out MeetingEvent, out MeetingError>,
        scope: CoroutineScope
    ) {
        // Hands the source to the hub, which collects it in the given scope.
        eventHub.collect(flowable, scope)
    }

    override fun events(): SharedFlow<MeetingEvent> {
        return eventHub.events()
    }

    /**
     * The local camera is started before the acceptance is sent to control for the requesting
     * user.
     */
    override fun acceptHostOpenCamera(userId: String) {
        localUser.startCamera(true)
        meetingControl.resourceControl.acceptCamera(userId)
    }

    /**
     * Same order as the camera: the mic is unmuted first, then the acceptance goes to control.
     */
    override fun acceptHostOpenMic(userId: String) {
        localUser.unMuteMic(true)
        meetingControl.resourceControl.acceptMic(userId)
    }

    override fun errors(): SharedFlow<MeetingError> {
        return eventHub.errors()
    }

    /**
     * The suspending stateIn(this) waits for the first session state before handing the pair to
     * observeCameraState. The pair holds whether the state is Connected and the join time. So the
     * local user never sees a missing first value.
     */
    private fun launchJoinTime() {
        launch {
            // (in meeting, join time): the local user records the first join time and resyncs its
            // streams on each in-meeting emission.
            localUser.observeCameraState(meetingControl.sessionStateFlow.map {
                (it.meetingState is MeetingState.Connected) to it.joinTime
            }.stateIn(this))
        }
    }

    /**
     * A ReceiveCommand changes local state only when it targets the local user's id. A MuteAll
     * event mutes the mic only for a pure audience member. Every other resource event is ignored
     * here.
     */
    private fun forwardUserEvent(event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent) {
        if (event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand
        ) {
            if (event.resourceUserId == localUser.getUserId()) {
                localUser.updateStateDown(event.resourceType, event.isOn)
            }
        } else if (event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.MuteAll) {
            if (isLocalPureAudience()) {
                localUser.muteMic()
            }
        }
    }

    private fun onSpeakerGranted() {
        meetingUserManager.setSpeakerGranted(true)
    }

    private fun onSpeakerRevoked() {
        meetingUserManager.setSpeakerGranted(false)
    }

    /**
     * first() reads muteAll and the local user info once, as they are now. If mute-all was turned
     * off again or the user became a speaker, nothing happens. The MuteAll event built here goes
     * to the session's hub, while forwardUserEvent listens on meetingControl.events(), so the
     * event does not come back to forwardUserEvent.
     */
    private fun onMuteAllStarted() {
        launch {
            val muted = combine(
                meetingControl.sessionStateFlow.map { it.meetingDeviceInfo.muteAll },
                localUser.observeMeetingUser()
            ) { muteAll, info ->
                muteAll && isPureAudience(info)
            }.first()
            // The log records the decision with the ids involved, whether or not the mic gets
            // muted.
            logMainInfo(
                logTag,
                "firstMuteAll" to muted,
                "meetingId" to meetingControl.sessionStateFlow.value.meetingId,
                "userId" to localUser.getUserId(),
                "hostUid" to meetingControl.sessionStateFlow.value.hostUid,
                "speakerUid" to meetingControl.sessionStateFlow.value.speakerUid
            )
            if (muted) {
                localUser.muteMic()
                // The event carries the host uid, the current allowOpenMic flag and true.
                this@MeetingSessionImpl.emitEvent(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.MuteAll(
                        meetingControl.sessionStateFlow.value.hostUid,
                        meetingControl.sessionStateFlow.value.meetingDeviceInfo.allowOpenMic, true
                    )
                )
            }
        }
    }

    /**
     * The registry gets the local user flow first. The service's event hub is then reset and its
     * connection state refreshed, and the stream manager and the local user are initialised last.
     */
    override fun init() {
        meetingUserManager.setLocalFlow(localUser.observeMeetingUser())
        MeetingServiceProvider.getService().getEventHub().reset()
        // Refreshes the local audio device list (speaker/earpiece/headset) before the session starts.
        MeetingServiceProvider.getService().getEventHub().connectionState.refresh()
        FlowAbleSubPubManager.getInstance<V>().init()
        localUser.init()
    }

    fun resetRecord() {
        // 0 is MeetingSessionBasicInfo's "no record selected" value.
        meetingControl.updateRecordId(0L)
    }

    override fun selectRecord(recordId: Long) {
        // Any id is passed straight to control; resetRecord uses this same call with 0.
        meetingControl.updateRecordId(recordId)
    }

    /**
     * Releases control, then the registry, then the local user, passing both flags through. The
     * session's hub keeps running until release() is called.
     */
    override fun closeMeeting(releaseRtc: Boolean, joinedOldMeeting: Boolean) {
        meetingControl.release()
        meetingUserManager.release()
        localUser.destroy(releaseRtc, joinedOldMeeting)
    }

    /**
     * Stops the session's own hub (its collectors and forwarded flows). closeMeeting releases the
     * parts; this releases what joins them.
     */
    override fun release() {
        eventHub.release()
    }

    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        eventHub.remove(flowable)
    }

    override fun emitEvent(event: MeetingEvent) {
        // Events emitted here reach the hub's collectors, including the logging collector from
        // init.
        eventHub.emitEvent(event)
    }

    override fun emitError(error: MeetingError) {
        eventHub.emitError(error)
    }

    /**
     * Taken from the hub, so the hub decides which dispatcher and job every coroutine the session
     * launches runs in.
     */
    override val coroutineContext: CoroutineContext
        get() = eventHub.coroutineContext

    /**
     * Each part's events and errors are forwarded separately, one call per flow. Only the
     * control's events are rewritten, through resolveControlEvent.
     */
    fun bindSubFlows() {
        forwardEvents(localUser.events(), this)
        forwardEvents(meetingControl.events().flatMapMerge {
            resolveControlEvent(it)
        }, this)
        forwardEvents(meetingUserManager.events(), this)
        forwardErrors(localUser.errors(), this)
        forwardErrors(meetingControl.errors(), this)
        forwardErrors(meetingUserManager.errors(), this)
    }

    /**
     * distinctUntilChanged means the registry is told only when the host uid or speaker uid
     * actually changes, not on every session update.
     */
    fun bindHostFlows() {
        val hostUidFlow = meetingControl.sessionStateFlow.map { it.hostUid }.distinctUntilChanged()
        meetingUserManager.bindHostUid(
            hostUidFlow
        )

        val speakerUidFlow = meetingControl.sessionStateFlow.map { it.speakerUid }.distinctUntilChanged()
        meetingUserManager.bindSpeakerUid(
            speakerUidFlow
        )
    }

    /**
     * Every collection the session starts goes through the hub's launchCollect with the given
     * scope; init always passes the session itself.
     */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope) {
        eventHub.launchCollect(flow, scope)
    }

    fun forwardErrors(flow: Flow<MeetingError>, scope: CoroutineScope) {
        eventHub.collectErrors(flow, scope)
    }

    fun forwardEvents(flow: Flow<MeetingEvent>, scope: CoroutineScope) {
        eventHub.collectEvents(flow, scope)
    }

    /**
     * ReceiveRequest and ReceiveCommand events for Mic or Camera are held back by
     * awaitLocalUserReady. All other events, including Share commands, pass at once as a one-item
     * flow.
     */
    private fun resolveControlEvent(event: MeetingEvent): Flow<MeetingEvent> {
        return when {
            event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveRequest &&
                    (event.resourceType == ResourceType.Mic || event.resourceType == ResourceType.Camera) -> {
                awaitLocalUserReady(event)
            }

            event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand &&
                    (event.resourceType == ResourceType.Mic || event.resourceType == ResourceType.Camera) -> {
                awaitLocalUserReady(event)
            }

            else -> {
                flowOf(event)
            }
        }
    }

    /**
     * A user who is not host may always leave. A host may leave only while the registry's user
     * list is empty; with one other user listed, the host is refused.
     */
    private fun canLeaveDirectly(): Boolean {
        return localUser.observeMeetingUser().value.userRole != UserRole.Host ||
                meetingUserManager.getUserInfoListFlow().value.isEmpty()
    }

    fun quitMeeting() {
        if (canLeaveDirectly()) {
            meetingControl.leaveMeeting()
        } else {
            // The error carries the user list flow itself, so a receiver can offer the remaining
            // users, for example to hand over the host role.
            emitError(
                MeetingError.MeetingSessionError.MeetingControlError.LeaveMeetingFailed(
                    MeetingErrorCode.HostCanNotLeaveMeetingDirectly(meetingUserManager.getUserInfoListFlow())
                )
            )
        }
    }

    /**
     * True only for the Audience role with no speaker flag. A host or a speaking audience member
     * is never treated as pure audience.
     */
    private fun isPureAudience(localUserInfo: MeetingUserInfo): Boolean {
        return localUserInfo.userRole == UserRole.Audience && !localUserInfo.isSpeaker
    }

    private fun isLocalPureAudience(): Boolean {
        val localUserInfo = localUser.observeMeetingUser().value
        return isPureAudience(localUserInfo)
    }

    /**
     * Each of the three publish error kinds sends a result event with is_success false and the
     * encoded error code. The success counterparts are sent from trackLocalUserEvents under the
     * same event names.
     */
    private fun trackPublishErrors() {
        collectIn(localUser.errors().onEach {
            when (it) {
                is MeetingError.MeetingSessionError.LocalUserError.PublishError -> {
                    trackEvent(
                        "startMeetsPublishStreamResult",
                        "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                        "record_id" to meetingControl.sessionStateFlow.value.recordId,
                        "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                        "is_success" to false,
                        "fail_reason" to it.publishErrorCode.failReason()
                    )
                }

                is MeetingError.MeetingSessionError.LocalUserError.PublishShareError -> {
                    trackEvent(
                        "meetsPublishScreenSharedStreamResult",
                        "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                        "record_id" to meetingControl.sessionStateFlow.value.recordId,
                        "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                        "is_success" to false,
                        "fail_reason" to it.publishErrorCode.failReason()
                    )
                }

                is MeetingError.MeetingSessionError.LocalUserError.UnPublishShareError -> {
                    trackEvent(
                        "meetsOffPublishScreenSharedStreamResult",
                        "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                        "record_id" to meetingControl.sessionStateFlow.value.recordId,
                        "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                        "is_success" to false,
                        "fail_reason" to it.publishErrorCode.failReason()
                    )
                }

                else -> {}
            }
        }, this)
    }

    // JSON form of the reason when a serializer exists, otherwise its toString()
    private fun MeetingErrorCode.failReason(): String {
        return if (MeetingErrorCode::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(MeetingErrorCode.serializer(), this)
            } catch (e: Exception) {
                this.toString()
            }
        } else {
            this.toString()
        }
    }

    // Holds the event back until the local user's media state allows it
    private fun awaitLocalUserReady(event: MeetingEvent): Flow<MeetingEvent> {
        // The event is handed to waitUntil together with a Boolean flow: whether
        // FlowAbleSubPubManager's subscribedStreams is non-empty. Each call fetches the manager
        // instance anew.
        return flowOf(event).waitUntil(FlowAbleSubPubManager.getInstance<V>().subscribedStreams.map { it.isNotEmpty() })
    }

    /**
     * Sends the request and success side of the publish and screen-share analytics, reading ids
     * from the current session state at the time of each event.
     */
    private fun trackLocalUserEvents() {
        collectIn(
            localUser.events().onEach {
                when (it) {
                    is MeetingEvent.MeetingSessionEvent.LocalUserEvent.StartPublish -> {
                        trackEvent(
                            "startMeetsPublishStreamRequest",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode
                        )
                    }

                    is MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishSuccess -> {//成功上屏幕
                        trackEvent(
                            "startMeetsPublishStreamResult",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                            "is_success" to true
                        )
                    }

                    is MeetingEvent.DeviceEvent.ScreenShareEvent.StartSuccessEvent -> {//开始共享屏幕
                        trackEvent(
                            "meetsPublishScreenSharedStream",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode
                        )
                    }

                    is MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess -> {//开始共享屏幕成功
                        trackEvent(
                            "meetsPublishScreenSharedStreamResult",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                            "is_success" to true
                        )
                    }

                    is MeetingEvent.DeviceEvent.ScreenShareEvent.StopSuccessEvent -> {//结束共享屏幕
                        trackEvent(
                            "meetsOffPublishScreenSharedStream",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode
                        )
                    }

                    is MeetingEvent.MeetingSessionEvent.LocalUserEvent.UnPublishShareSuccess -> {//结束共享屏幕成功
                        trackEvent(
                            "meetsOffPublishScreenSharedStreamResult",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "record_id" to meetingControl.sessionStateFlow.value.recordId,
                            "team_id" to meetingControl.sessionStateFlow.value.orgCode,
                            "is_success" to true
                        )
                    }

                    is MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccess -> {
                        trackEvent(
                            "meetingShareDocuments",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "document_id" to it.fileUrl.replace("https://", "").split("/")[2],
                        )

                    }

                    is MeetingEvent.MeetingSessionEvent.LocalUserEvent.ForceOpenCameraTimeOut -> {
                        // The force-open-camera countdown ran out (the camera dialog's leave
                        // button counts down to it). Exits straight away, without the host-transfer check that quitMeeting
                        // applies.
                        meetingControl.leaveMeeting()
                        // Tracking runs after leaveMeeting has been requested, with the meeting id
                        // still read from the session state.
                        trackEvent(
                            "safeButtonQuit",
                            "meet_id" to meetingControl.sessionStateFlow.value.meetingId,
                            "quit_type" to "超时退出"
                        )

                    }

                    else -> {

                    }
                }
            }, this
        )
    }

    /**
     * A null id means the local user leaves, under quitMeeting's host check. Any other id asks
     * control to remove that user.
     */
    override fun leaveMeeting(userId: String?) {
        if (userId == null) {
            quitMeeting()
        } else {
            meetingControl.removeUser(userId)
        }
    }

    /**
     * Maps every session info to a MicPermission with no deduplication. Each collector collects
     * the parent again.
     */
    class SessionInfoFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<MicPermission> {
        override suspend fun collect(collector: FlowCollector<MicPermission>) {
            parent.collect {
                collector.emit(
                    MicPermission(
                        meetingDeviceInfo = it.meetingDeviceInfo,
                        meetingState = it.meetingState
                    )
                )
            }
        }
    }

    /**
     * Maps every session info to a CameraPermission, taking only the video permission part of the
     * device info.
     */
    class SessionSummaryFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<CameraPermission> {
        override suspend fun collect(collector: FlowCollector<CameraPermission>) {
            parent.collect {
                collector.emit(
                    CameraPermission(
                        videoPermissionInfo = it.meetingDeviceInfo.videoPermissionInfo,
                        meetingState = it.meetingState
                    )
                )
            }
        }
    }

    /**
     * True when the user is pure audience and mute-all is on, the same condition onMuteAllStarted
     * uses. It is an inner class so it can call the session's isPureAudience.
     */
    inner class MemberAllowedPredicate {
        suspend operator fun invoke(
            sessionInfo: MeetingSessionBasicInfo,
            userInfo: MeetingUserInfo
        ): Boolean {
            val isAudience = isPureAudience(userInfo)
            val isMicMute = sessionInfo.meetingDeviceInfo.muteAll
            return isAudience && isMicMute
        }
    }

    /**
     * Drops every session info whose meetingId is empty and passes the rest unchanged.
     */
    class NonEmptyStateFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<MeetingSessionBasicInfo> {
        override suspend fun collect(collector: FlowCollector<MeetingSessionBasicInfo>) {
            parent.collect {
                if (it.meetingId.isNotEmpty()) {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * Turns each camera permission tip into a Boolean flag.
     */
    class LocalUserFlagFlow(
        private val parent: Flow<CameraPermissionTip>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            parent.collect {
                // Exactly one value per upstream tip, repeats included: true for None, false
                // for every other tip.
                collector.emit(it == CameraPermissionTip.None)
            }
        }
    }

    /**
     * Passes a state only when it is Connected and its connectedState equals
     * ConnectedState.Connected. Waiting room and other sub-states are dropped.
     */
    class ConnectedStateFlow(
        private val parent: Flow<MeetingState>
    ) : Flow<MeetingState> {
        override suspend fun collect(collector: FlowCollector<MeetingState>) {
            parent.collect {
                if (it is MeetingState.Connected && it.connectedState == ConnectedState.Connected) {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * Reads the local user id from the session for every event, so a later change of that id
     * applies to the next event.
     */
    class MeetingEventFlow(
        private val parent: Flow<MeetingControlEvent>,
        private val session: MeetingSessionImpl<*>
    ) : Flow<MeetingControlEvent> {
        override suspend fun collect(collector: FlowCollector<MeetingControlEvent>) {
            parent.collect {
                // Only share commands aimed at the local user, sent by someone else, that are not "on"
                if (it is MeetingControlEvent.ResourceControlEvent.ReceiveCommand
                    && it.resourceType == ResourceType.Share
                    && it.resourceUserId == session.localUser.getUserId()
                    && it.fromUserId != session.localUser.getUserId()
                    && !it.isOn
                ) {
                    collector.emit(it)
                }
            }
        }
    }

}
