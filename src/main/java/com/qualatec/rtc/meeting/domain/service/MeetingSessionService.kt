/*
 * Runs one meeting session: it holds the current session in a state flow, forwards that session's
 * events and errors through a single dispatcher, and reacts to lifecycle events on them. init()
 * binds those flows, then initializes the session, then sets a guard flag. An end or leave event
 * clears the persisted running meeting id and calls reset(), which cancels dispatcher work, closes
 * the meeting, puts a new MeetingSessionImpl and ChatManager in place and clears the guard so
 * init() can run again. A change of signed-in user id also triggers reset(). While a meeting runs
 * its id is stored under one key, and checkMeetingState() closes any meeting whose id is still
 * stored.
 */
package com.qualatec.rtc.meeting.domain.service

import analytics.trackEvent
import app.meeting.uistate.UiStateHolder
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.chat.ChatManager
import com.qualatec.rtc.meeting.application.chat.ChatViewModel
import com.qualatec.rtc.meeting.domain.aggregation.session.MeetingSessionCallbacks
import com.qualatec.rtc.meeting.domain.aggregation.session.MeetingSessionImpl
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.service.history.MeetingHistoryService
import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
import shareapi.MeetingShareApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The defaults for imService and systemService come from the platform factory for the same type
 * parameter V.
 */
class MeetingSessionService<V : Any> internal constructor(
    meetingCallRule: UiStateHolder = UiStateHolder,
    imService: MeetingShareApi = getPlatformFactoryInternal<V>().getRecorder(),
    systemService: PlatformServices = getPlatformFactoryInternal<V>().getCommonSystem()
) : MeetingService2<V>, FlowHub<MeetingEvent, MeetingError> {
    val callRule: UiStateHolder = meetingCallRule
    internal val imService: MeetingShareApi = imService
    val systemService: PlatformServices = systemService
    /**
     * Events, errors and the coroutine context all go through this dispatcher, so release() and
     * clearDispatcher() act on every flow bound through it.
     */
    val eventDispatcher = InternalFlowable<MeetingEvent, MeetingError>()
    /**
     * Starts with a fresh MeetingSessionImpl, and reset() replaces it with another fresh instance.
     */
    val sessionState: MutableStateFlow<MeetingSessionCallbacks<V>> =
        MutableStateFlow(MeetingSessionImpl<V>())
    override val sessionFlow: StateFlow<MeetingSessionCallbacks<V>> = sessionState.asStateFlow()
    /**
     * This is a var because reset() releases the current chat manager and replaces it with a new
     * one built from the same imService.
     */
    var chatService: ChatViewModel = ChatManager(imService, this)
    private val historyService: UpComingRepository = MeetingHistoryService()
    /**
     * Set to true only at the end of init() and back to false in reset(), so flows are bound once
     * per session.
     */
    val initialized = MutableStateFlow(false)
    val tag = "MeetingSessionService"
    /**
     * Storage key for the running meeting id in systemService; an empty value means no meeting is
     * recorded.
     */
    val runningMeetingIdKey = "running_meeting_id"
    override val history: UpComingRepository
        get() = historyService
    override fun events(): SharedFlow<MeetingEvent> = eventDispatcher.events()

    override fun errors(): SharedFlow<MeetingError> = eventDispatcher.errors()

    override fun release() {
        eventDispatcher.release()
    }
    /**
     * Collectors launched with this service as their scope, as in the init block, run in the
     * dispatcher's context.
     */
    override val coroutineContext: CoroutineContext
        get() = eventDispatcher.coroutineContext

    init {
        LogHelper.logInfo(tag, "init MeetingSessionService" to "")
        // Reset the session whenever the signed-in account changes
        imService.getShareStateFlow()
            .map { it.userId }
            .distinctUntilChanged()
            .onEach {
                LogHelper.logInfo(tag, "accountChanged" to it)
                reset()
            }.launchIn(this)
    }

    override fun init() {
        LogHelper.logInfo(tag, "MeetingSessionService init" to "")
        // Repeated calls return here until reset() clears the flag.
        if (initialized.value) {
            LogHelper.logInfo(tag, "MeetingSessionService is inited" to "")
            return
        }
        // The flows are bound before session.init(), and the flag is set only after both steps.
        bindFlows()
        session.init()
        initialized.update { true }
    }

    override fun collect(
        flowable: EventFlowSource<out MeetingEvent, out MeetingError>,
        scope: CoroutineScope
    ) {
        eventDispatcher.collect(flowable, scope)
    }

    override fun reset(joinedOldMeeting: Boolean) {
        LogHelper.logInfo(tag, "reset MeetingSessionService" to "")
        // Dispatcher work is cancelled before the meeting is closed and the session state is
        // replaced.
        this.clearDispatcher()
        // The first argument is the releaseRtc flag used by shutdown(), so the RTC engine is
        // released only when callRule is not in the call state.
        session.closeMeeting(!callRule.isInCallState, joinedOldMeeting = joinedOldMeeting)
        sessionState.update { MeetingSessionImpl<V>() }
        chatService.release()
        chatService = ChatManager(imService, this)
        // Cleared so that the next init() binds the flows of the new session.
        initialized.update { false }
    }

    override fun initModelPath(modelPath: String) {
        currentLocalUser().initModelPath(modelPath)
    }

    override fun dispose() {
        session.getMeetingControl().release()
    }

    // Closes a meeting whose id was persisted while it was running (left over after a crash)
    override fun checkMeetingState() {
        // The default is empty, so nothing happens when no id was stored; after closing, the key
        // is cleared so the same meeting is not closed twice.
        systemService.getString(runningMeetingIdKey, "").apply {
            if (isNotEmpty()) {
                session.getMeetingControl().closeMeeting(this)
                clearRunningMeetingId()
            }
        }
    }

    fun clearDispatcher() {
        eventDispatcher.cancelAll()
    }

    override fun shutdown() {
        // Tears the current session down completely, the RTC engine included.
        session.closeMeeting(releaseRtc = true, joinedOldMeeting = false)
        session.release()
    }

    override fun createMeeting(
        recordId: Long,
        title: String,
        joinLimit: Long,
        selectOrgCode: String,
        force: Boolean
    ) {
        session.selectRecord(recordId)
        // The record is selected even when the request is refused. For example, if the state is
        // not Idle and force is false, a StartMeetingFailed error with the current meeting id and
        // state is emitted and no meeting is created; with force set to true, the check is
        // skipped.
        if (this.session.observeState().value.meetingState != MeetingState.Idle && !force) {
            emitError(
                MeetingError.MeetingSessionError.MeetingControlError.StartMeetingFailed(
                    MeetingErrorCode.MeetingStateError(
                        this.session.observeState().value.meetingId,
                        this.session.observeState().value.meetingState
                    )
                )
            )
            return
        }
        session.getMeetingControl().createMeeting(title, joinLimit, selectOrgCode, force)
    }

    override fun joinMeeting(
        recordId: Long,
        code: String,
        force: Boolean,
        ticket: String,
        password: String
    ) {
        session.selectRecord(recordId)
        // Same guard as createMeeting, except that it reports JoinMeetingFailed and otherwise
        // joins by code.
        if (this.session.observeState().value.meetingState != MeetingState.Idle && !force) {
            emitError(
                MeetingError.MeetingSessionError.MeetingControlError.JoinMeetingFailed(
                    MeetingErrorCode.MeetingStateError(
                        this.session.observeState().value.meetingId,
                        this.session.observeState().value.meetingState
                    )
                )
            )
            return
        }
        session.getMeetingControl().joinMeetingByCode(code, force, ticket, password)
    }

    override fun leaveMeeting(userId: String?) {
        session.leaveMeeting(userId)
    }

    override fun updateCallState(state: Int) {
        // reset() later reads this state through callRule.isInCallState to decide whether the RTC
        // engine is released.
        callRule.setState(state)
    }

    override fun emitEvent(event: MeetingEvent) {
        eventDispatcher.emitEvent(event)
    }

    override fun emitError(error: MeetingError) {
        eventDispatcher.emitError(error)
    }

    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        eventDispatcher.remove(flowable)
    }

    fun bindFlows() {
        LogHelper.logInfo(tag, "bindFlow" to "")
        // The lifecycle handler reads events() of this service, so it also sees the session events
        // forwarded further down.
        events()
            .onEach {
                LogHelper.writeInfo(tag, "eventFlow $it")
                when (it) {
                    is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess -> {
                        // Persisting the id lets checkMeetingState() close this meeting if it is
                        // still recorded on a later run.
                        putRunningMeetingId(it.basicInfo.meetingId)
                    }

                    is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess -> {
                        putRunningMeetingId(it.basicInfo.meetingId)
                    }

                    is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart, is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart
                    , is MeetingLifeEvent.OnLeaveMeeting, is MeetingLifeEvent.OnEndMeeting -> {
                        // A kick is tracked with the meeting id and org code read from the session
                        // state before reset() replaces it.
                        if (it is MeetingLifeEvent.OnLeaveMeeting) {
                            if (it.isKicked) {
                                trackEvent(
                                    "meetingAbnormalExit",
                                    "meet_id" to this.session.observeState().value.meetingId,
                                    "team_id" to this.session.observeState().value.orgCode,
                                    "mapping_reason" to it.kickReasonCode
                                )
                            }
                        }
                        // The id is cleared before reset() so that checkMeetingState() finds
                        // nothing to close.
                        clearRunningMeetingId()
                        reset()
                    }

                    else -> {}
                }
            }.collectIn(this)
        // Only session events and errors of the MeetingEvent and MeetingError types reach the
        // dispatcher, and from there they go to subscribers of events() and errors().
        bindEventFlow(session.events().filterIsInstance<MeetingEvent>(), this)
        bindErrorFlow(session.errors().filterIsInstance<MeetingError>(), this)
    }

    fun bindEventFlow(flow: Flow<MeetingEvent>, scope: CoroutineScope) {
        eventDispatcher.collectEvents(flow, scope)
    }

    fun bindErrorFlow(flow: Flow<MeetingError>, scope: CoroutineScope) {
        eventDispatcher.collectErrors(flow, scope)
    }

    /**
     * Launches the collection through the dispatcher instead of directly in the scope.
     */
    fun <T> Flow<T>.collectIn(scope: CoroutineScope) {
        eventDispatcher.launchCollect(this, scope)
    }

    private fun putRunningMeetingId(meetingId: String) {
        systemService.putString(runningMeetingIdKey, meetingId)
    }

    private fun clearRunningMeetingId() {
        // Writes an empty string, which checkMeetingState() reads as no running meeting.
        systemService.putString(runningMeetingIdKey, "")
    }
}
