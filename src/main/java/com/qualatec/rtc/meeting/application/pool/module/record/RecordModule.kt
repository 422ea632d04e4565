package com.qualatec.rtc.meeting.application.pool.module.record

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.module.record.bean.RecordLoadingState
import com.qualatec.rtc.meeting.application.pool.rule.RecordTipHandler
import com.qualatec.rtc.meeting.application.pool.rule.RequestRetrier
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import com.qualatec.rtc.meeting.application.pool.state.MeetingRecordEventEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.qualatec.rtc.meeting.application.pool.module.BasePool
import kn.MeetingRecordInfoState

/**
 * A module for managing recording operations.
 * It is responsible for handling recording state changes and notifying the user.
 *
 * @param V The type of view associated with the module.
 * @param scope The coroutine scope for launching coroutines.
 * @param service The service that manages the meeting member pool.
 */
internal class RecordModule<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>
) : BasePool<V>(scope, service) {

    /**
     * Handles the recording-related tips.
     */
    private val rule = RecordTipHandler(scope, service.systemService)

    // This StateFlow holds the current loading state of a recording operation.
    private val loadingState = MutableStateFlow(RecordLoadingState())

    // This StateFlow combines various sources of information to provide a single
    // source of truth for the recording state.
    private val recordState = combine(
        service.meetingControl.sessionControlState,
        loadingState,
        service.systemWindowFlow
    ) { record, loading, isSystemInitialized ->
        if (isSystemInitialized) {
            // Until the system window flow reports true, the default state is published, so the
            // loading flags and record info stay hidden even while a request is in flight.
            MeetingRecordInfoState(loading, record)
        } else MeetingRecordInfoState()
    }.stateIn(scope, started = SharingStarted.Eagerly, initialValue = MeetingRecordInfoState())

    // This SharedFlow is used to emit the audience tip events for recording.
    private val controlEvents = MutableSharedFlow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent>()
    /**
     * This is a read-only view, so only this module can emit audience tip events.
     */
    private val events = controlEvents.asSharedFlow()

    // This SharedFlow emits recording-related control events while in local pin mode.
    private val recordEvents = service.meetingControl.events()
        .filter { it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent && service.isInLocalPinMode() }
        .map { it as MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent }
        .shareIn(scope, SharingStarted.Eagerly, 1)

    // This SharedFlow emits record control errors while in local pin mode.
    private val errors = service.errors()
        .filter { it is MeetingError.MeetingSessionError.MeetingControlError.RecordControlError && service.isInLocalPinMode() }
        .map { it as MeetingError.MeetingSessionError.MeetingControlError.RecordControlError }
        .onEach { }
        .shareIn(scope, SharingStarted.Eagerly, 0)

    // This SharedFlow is used to emit error events from within this module.
    private val errorEvents = MutableSharedFlow<MeetingError.MeetingSessionError.MeetingControlError.RecordControlError>()
    /**
     * This is a read-only view, so only this module can emit record control errors.
     */
    private val errorFlow = errorEvents.asSharedFlow()


    /**
     * Bundles the recording event, tip event and error flows of this module.
     */
    fun getState() = MeetingRecordEventEntry(recordEvents, events, errorFlow)

    /**
     * Gets the `StateFlow` for the current recording state.
     *
     * @return The `StateFlow` for the current recording state.
     */
    fun getRecordStateFlow() = recordState

    /**
     * Starts a coroutine that listens to the system window flow and requests
     * a recording tip each time it emits true.
     */
    override fun startRecordTipCheck() {
        // Every true emission requests a tip, not only the first one. False emissions are ignored.
        service.systemWindowFlow.onEach { started ->
            if (started) {
                requestRecordTip {
                    LogHelper.info(
                        "MeetingRecordModule",
                        "onRecordTipCheck" to "meeting enter"
                    )
                }
            }
        }.launchIn(scope)
    }

    /**
     * Requests a tip to be displayed to the user regarding the recording state.
     *
     * @param callback A callback to be invoked when the tip should be shown.
     */
    fun requestRecordTip(callback: (() -> Unit)?) {
        // Outside local pin mode the tip handler is never asked and the callback is never invoked.
        if (!service.isInLocalPinMode()) return
        // The record, session and local user values are snapshots taken when the tip is requested.
        // Later changes are not seen by this check.
        rule.showTipIfNeeded(
            service.systemService,
            service.meetingControl.sessionControlState.value,
            service.meetingControl.sessionStateFlow.value,
            service.getLocalUser().observeMeetingUser().value
        ) {
            // emit on a MutableSharedFlow with no buffer suspends until every subscriber takes the
            // event, so it runs in its own coroutine. The tip handler's callback then returns
            // without waiting for delivery.
            scope.launch {
                controlEvents.emit(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent(
                        service.meetingControl.sessionStateFlow.value
                    )
                )
            }
            // This runs right after the emission is launched, so the caller's callback may fire
            // before any collector has seen the tip event.
            callback?.invoke()
        }
    }

    /**
     * Creates a request rule for starting a recording operation.
     */
    fun createStartRule() = RequestRetrier.retry(
        scope, service.systemService,
        { loadingState.update { it.copy(isRequestLoading = true, action = RecordLoadingState.RecordAction.START) } },
        { token ->
            val sessionState = service.meetingControl.sessionStateFlow.value
            // Session values are read inside the request lambda, so each invocation uses the state
            // current at that moment rather than at rule creation.
            service.meetingControl.startRecord(
                sessionState.obMeetingId,
                sessionState.orgCode,
                sessionState.sessionId,
                token
            ).await()
        },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { errorCode, message ->
            // Error code 42306 is not forwarded as a record error.
            if (errorCode != 42306) {
                // With no current subscriber the error is dropped, because errorEvents keeps no
                // replay. Launching keeps a slow collector from blocking the error callback.
                scope.launch {
                    errorEvents.emit(
                        MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.StartRecordError(
                            MeetingErrorCode.ExternalError(errorCode, message),
                            true
                        )
                    )
                }
            }
        }
    )

    /**
     * Passes the current session state and local user to the tip handler.
     */
    fun syncRecordState() {
        // Passes snapshots of the current values. The handler sees no later change until this is
        // called again.
        rule.rememberTip(
            service.meetingControl.sessionStateFlow.value,
            service.getLocalUser().observeMeetingUser().value
        )
    }

    /**
     * Creates a request rule for resuming a paused recording operation.
     */
    fun createResumeRule() = RequestRetrier.retry(
        scope, service.systemService,
        { loadingState.update { it.copy(isRequestLoading = true, action = RecordLoadingState.RecordAction.RESUME) } },
        { token ->
            val sessionState = service.meetingControl.sessionStateFlow.value
            // The task id comes from the latest record info, so resuming depends on a recording
            // task already being known.
            val recordState = service.meetingControl.sessionControlState.value
            service.meetingControl.resumeRecord(sessionState.obMeetingId, recordState.taskId, token).await()
        },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { errorCode, message ->
            // Error code 42306 is not forwarded as a record error.
            if (errorCode != 42306) {
                // With no current subscriber the error is dropped, because errorEvents keeps no
                // replay. Launching keeps a slow collector from blocking the error callback.
                scope.launch {
                    errorEvents.emit(
                        MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.ResumeRecordError(
                            MeetingErrorCode.ExternalError(errorCode, message),
                            true
                        )
                    )
                }
            }
        }
    )

    /**
     * Creates a request rule for pausing a recording operation.
     */
    fun createPauseRule() = RequestRetrier.retry(
        scope, service.systemService,
        { loadingState.update { it.copy(isRequestLoading = true, action = RecordLoadingState.RecordAction.PAUSE) } },
        { token ->
            val sessionState = service.meetingControl.sessionStateFlow.value
            // The task id comes from the latest record info, so pausing depends on a recording
            // task already being known.
            val recordState = service.meetingControl.sessionControlState.value
            service.meetingControl.pauseRecord(sessionState.obMeetingId, recordState.taskId, token).await()
        },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { errorCode, message ->
            // Error code 42306 is not forwarded as a record error.
            if (errorCode != 42306) {
                // With no current subscriber the error is dropped, because errorEvents keeps no
                // replay. Launching keeps a slow collector from blocking the error callback.
                scope.launch {
                    errorEvents.emit(
                        MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.PauseRecordError(
                            MeetingErrorCode.ExternalError(errorCode, message),
                            true
                        )
                    )
                }
            }
        }
    )

    /**
     * Creates a request rule for ending a recording operation.
     */
    fun createRecordRule() = RequestRetrier.retry(
        scope, service.systemService,
        { loadingState.update { it.copy(isRequestLoading = true, action = RecordLoadingState.RecordAction.END) } },
        { token ->
            val sessionState = service.meetingControl.sessionStateFlow.value
            // The task id comes from the latest record info, so ending depends on a recording task
            // already being known.
            val recordState = service.meetingControl.sessionControlState.value
            service.meetingControl.stopRecord(sessionState.obMeetingId, recordState.taskId, token).await()
        },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { loadingState.update { it.copy(isRequestLoading = false, action = RecordLoadingState.RecordAction.NONE) } },
        { errorCode, message ->
            // Error code 42306 is not forwarded as a record error.
            if (errorCode != 42306) {
                // With no current subscriber the error is dropped, because errorEvents keeps no
                // replay. Launching keeps a slow collector from blocking the error callback.
                scope.launch {
                    errorEvents.emit(
                        MeetingError.MeetingSessionError.MeetingControlError.RecordControlError.EndRecordError(
                            MeetingErrorCode.ExternalError(errorCode, message),
                            true
                        )
                    )
                }
            }
        }
    )
}
