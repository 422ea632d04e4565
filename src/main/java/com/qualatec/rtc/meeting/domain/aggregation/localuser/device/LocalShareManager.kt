/*
 * Tracks whether the local user is sharing a screen or a document and publishes one combined
 * ScreenShareInfo state, while reporting each repository outcome as a device event or error. Each
 * repository call is wrapped in a CompletableDeferred that completes from its callback, and
 * success callbacks update _sharingState or _docInProgress. Those two flags, together with the
 * latest subscribed Screen stream, feed screenShareState. stopSharing and startShare run loops
 * that repeat canShareScreen or canShareDocument every 2 s until one returns true or 3 minutes
 * pass. canSwitchSpeaker and shareDocument first cancel the matching loop and its in-flight
 * request, so a late stop result cannot undo the new share.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.Result2
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.flattenIterables
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.ShareResourceResp
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Defaults take the stream manager singleton and the repository and system services from the
 * platform factory; FlowHub calls are delegated to hub, which release() also releases.
 */
internal class LocalShareManager<V : Any>(
    private val streamManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance(),
    private val repository: MeetingRepository<V> = getPlatformFactoryInternal<V>().getMemberRepository(),
    private val systemService: PlatformServices = getPlatformFactoryInternal<Any>().getCommonSystem(),
    private val hub: InternalFlowable<MeetingEvent.DeviceEvent, MeetingError.DeviceError> = InternalFlowable()
) : LocalShareController<V>,
    FlowHub<MeetingEvent.DeviceEvent, MeetingError.DeviceError> by hub {
    /**
     * Current loop started by stopSharing; it is replaced on each call and cancelled by
     * canSwitchSpeaker and release.
     */
    private var startScreenShareMsgJob: Job? = null
    /**
     * Latest canShareScreen result awaited by the screen loop; canSwitchSpeaker cancels it so that
     * its onStopped returns without touching state.
     */
    private var pendingScreenStop: CompletableDeferred<Result2<Boolean>>? = null
    /**
     * Current loop started by startShare; it is replaced on each call and cancelled by
     * shareDocument and release.
     */
    private var shareDocMsgJob: Job? = null
    /**
     * Latest canShareDocument result awaited by the document loop; shareDocument cancels it so
     * that its onStopped does nothing.
     */
    private var pendingDocStop: CompletableDeferred<Result2<Boolean>>? = null
    /**
     * Local screen flag: set by canSwitchSpeaker success, cleared by the canShareScreen stop path,
     * and overwritten by every value of any flow passed to bindShareState.
     */
    private val _sharingState = MutableStateFlow(false)
    /**
     * Document state: isSharing is set by shareDocument success and cleared by canShareDocument,
     * while fileName can also change through queryPermission.
     */
    private val _docInProgress = MutableStateFlow(DocumentShareInfo())
    private val canSwitch2ViewMode = MutableStateFlow(SharingType.NONE)
    private val shareStateMerger = ShareStateCombiner()
    /**
     * combine emits only after every source has emitted once, and ScreenStreamFlow emits only
     * Screen streams, so the state stays at the initial ScreenShareInfo() until a Screen stream
     * appears; after that, the stream argument is always the last Screen stream seen and never
     * returns to null.
     */
    private val screenShareState = combine(
        _sharingState,
        _docInProgress,
        ScreenStreamFlow(streamManager.subscribedStreams.flattenIterables())
    ) { sharing, doc, stream ->
        shareStateMerger(sharing, doc, stream)
    }.stateIn(this, SharingStarted.Eagerly, ScreenShareInfo())

    /** Releasing cancels both polling loops. */
    override fun release() {
        startScreenShareMsgJob?.cancel()
        shareDocMsgJob?.cancel()
        hub.release()
    }

    /**
     * Returns the first subscribed stream of type Screen, or null when none is subscribed; the
     * stop, mute and start paths all act on this stream.
     */
    override fun getStreamInfo(): Stream? {

        return streamManager.subscribedStreams.value.find { StreamType.Screen == it.streamType }
    }

    /**
     * 修改共享文档名称
     */
    override fun queryPermission(name: String): CompletableDeferred<Result2<Boolean>> {
        // The call goes to repository.renameMeeting; the returned deferred completes with true on
        // success, or with the failure code and message otherwise.
        return CompletableDeferred<Result2<Boolean>>().also { result ->
            repository.renameMeeting(name, object : ResultCallback2<Unit> {

                override fun onError(code: Int, message: String?) {
                    when (code) {
                        // Error code 42215 is handled exactly like success by running onSuccess.
                        42215 -> {
                            onSuccess(Unit)
                        }

                        else -> {
                            // Any other error completes with a failure and emits
                            // ChangeDocFileNameError, leaving the stored file name unchanged.
                            result.complete(Result2.failure(code, message))
                            emitError(
                                MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError(
                                    MeetingErrorCode.ExternalError(code, message)
                                )
                            )
                        }
                    }
                }

                override fun onSuccess(data: Unit) {
                    // The stored name changes only while a document is being shared; otherwise the
                    // rename still reports success but local state is untouched.
                    if (_docInProgress.value.isSharing) {
                        _docInProgress.update { it.copy(fileName = name) }
                    }

                    result.complete(Result2.success(true))
                    emitEvent(MeetingEvent.DeviceEvent.ScreenShareEvent.ScreenShareNoDataEvent)
                }
            })
        }
    }

    /**
     * 屏幕共享状态流
     */
    override fun getSharingState(): StateFlow<ScreenShareInfo> {

        return screenShareState
    }

    /**
     * 开始检测
     */
    override fun stopSharing() {
        // Any earlier loop is cancelled so that at most one screen loop runs at a time.
        if (null != startScreenShareMsgJob) {
            startScreenShareMsgJob?.cancel()
        }

        // Repeats canShareScreen until it yields true, the coroutine is cancelled, or the timeout
        // passes, and the check happens before each request.
        startScreenShareMsgJob = launch {
            val startTime = systemService.elapsedRealtime()
            // The timeout is 180000 ms; with a 2000 ms pause between tries and instant responses,
            // the loop makes about 90 requests before giving up.
            val checkingTimeOut: Long = 3 * 60 * 1000
            while (isActive) {
                val curTime = systemService.elapsedRealtime()
                if (curTime - startTime >= checkingTimeOut) {
                    break
                }

                // The deferred is stored before it is awaited so canSwitchSpeaker can cancel it;
                // only data == true ends the loop early, and any other result waits 2 s and tries
                // again.
                if (canShareScreen().also { pendingScreenStop = it }.await().data == true) {
                    break
                }

                delay(2000)
            }
        }
    }

    /**
     * 开始共享文档
     *
     * @param info 共享文档信息
     */
    override fun shareDocument(info: ShareDocInfo): CompletableDeferred<Result2<Boolean>> {
        // Cancelling the polling loop and its pending canShareDocument result first keeps that
        // request from setting sharing to false after this new document succeeds.
        shareDocMsgJob?.cancel()
        pendingDocStop?.cancel()
        // On success the document is marked as shared, with its URL and name, and StartDocSuccess
        // is emitted; on error the document state stays as it was and StartDocError is emitted.
        return CompletableDeferred<Result2<Boolean>>().also { result ->
            repository.shareFile(
                info.oId,
                info.fileUrl,
                info.fileName,
                info.fileType,
                object : ResultCallback2<ShareResourceResp> {


                    override fun onSuccess(data: ShareResourceResp) {
                        _docInProgress.update {
                            it.copy(
                                isSharing = true,
                                fileUrl = info.fileUrl,
                                fileName = info.fileName
                            )
                        }

                        result.complete(Result2.success(true))
                        emitEvent(MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccess(info.fileUrl))
                    }

                    override fun onError(code: Int, message: String?) {
                        result.complete(Result2.failure(code, message))
                        emitError(
                            MeetingError.DeviceError.ScreenShareError.StartDocError(
                                MeetingErrorCode.ExternalError(code, message)
                            )
                        )
                    }
                })
        }
    }

    override fun stopDocumentShare() {
        // Only the subscribed Screen-type stream is unpublished here; no repository call is made
        // and _docInProgress is not changed.
        val streamInfo = getStreamInfo()
        if (streamInfo != null) {
            streamManager.unpublishStreams(hashSetOf(streamInfo))
        }
    }

    /**
     * 循环检测并停止文档共享
     */
    override fun startShare() {
        shareDocMsgJob?.cancel()
        // Same loop shape as stopSharing, with the same 180000 ms limit and 2000 ms pause, but
        // each try calls canShareDocument and stores it in pendingDocStop.
        shareDocMsgJob = launch {
            val startTime = systemService.elapsedRealtime()
            val checkingTimeOut: Long = 3 * 60 * 1000
            while (isActive) {
                if (systemService.elapsedRealtime() - startTime >= checkingTimeOut) {
                    break
                }

                val result = canShareDocument().also { pendingDocStop = it }.await()
                if (result.data == true) {
                    break
                }

                delay(2000)
            }
        }
    }

    /**
     * 停止屏幕共享
     */
    override fun canShareScreen(): CompletableDeferred<Result2<Boolean>> {
        // Calls repository.startResource for ResourceType.Share, and both success and error code
        // 42215 take the onStopped path.
        return CompletableDeferred<Result2<Boolean>>().also { result ->
            repository.startResource(ResourceType.Share, object : ResultCallback2<ShareResourceResp> {

                override fun onError(code: Int, message: String?) {
                    when (code) {
                        42215 -> {
                            onStopped()
                        }

                        else -> {
                            // Any other error completes with a failure and emits StopError,
                            // leaving the flag and the stream untouched.
                            result.complete(Result2.failure(code, message))
                            emitError(
                                MeetingError.DeviceError.ScreenShareError.StopError(
                                    MeetingErrorCode.ExternalError(code, message)
                                )
                            )
                        }
                    }
                }

                override fun onSuccess(data: ShareResourceResp) {
                    onStopped()
                }

                private fun onStopped() {
                    // Cancelled by a later start: the stale stop must not clear the flag or unpublish.
                    if (result.isCancelled) return
                    // Clearing the flag makes screenShareState drop LOCAL_SCREEN before the
                    // deferred completes and StopSuccessEvent is emitted.
                    _sharingState.value = false
                    result.complete(Result2.success(true))
                    emitEvent(MeetingEvent.DeviceEvent.ScreenShareEvent.StopSuccessEvent)
                    // The current Screen stream is unpublished afterwards, if one is subscribed.
                    getStreamInfo()?.let {
                        streamManager.unpublishStreams(hashSetOf(it))
                    }


                }
            })
        }
    }

    /**
     * 停止文档共享
     */
    override fun canShareDocument(): CompletableDeferred<Result2<Boolean>> {
        // Calls repository.shareScreen, and both success and error code 42215 take the onStopped
        // path.
        return CompletableDeferred<Result2<Boolean>>().also { result ->
            repository.shareScreen(object : ResultCallback2<ShareResourceResp> {

                override fun onError(code: Int, message: String?) {
                    when (code) {
                        42215 -> {
                            onStopped()
                        }

                        else -> {
                            // Any other error completes with a failure and emits StopDocError, so
                            // the document stays marked as shared.
                            result.complete(Result2.failure(code, message))
                            emitError(
                                MeetingError.DeviceError.ScreenShareError.StopDocError(
                                    MeetingErrorCode.ExternalError(code, message)
                                )
                            )
                        }
                    }
                }

                override fun onSuccess(data: ShareResourceResp) {
                    onStopped()
                }

                private fun onStopped() {
                    if (result.isCancelled) return
                    // copy keeps fileUrl and fileName and changes only isSharing, so
                    // ShareStateCombiner stops reporting the document.
                    _docInProgress.update { it.copy(isSharing = false) }
                    result.complete(Result2.success(true))
                    emitEvent(MeetingEvent.DeviceEvent.ScreenShareEvent.StopDocSuccess)
                }
            })
        }
    }

    /**
     * 设置共享屏幕流静音
     *
     * @param mute 是否静音
     */
    override fun muteShareStream(mute: Boolean) {
        // Has no effect when no Screen stream is subscribed.
        val streamInfo = getStreamInfo()
        if (streamInfo != null) {
            streamManager.setScreenStreamMute(streamInfo, mute)
        }
    }

    override fun bindShareState(shareState: SharedFlow<Boolean>) {
        // Every value from the given flow overwrites _sharingState; each call adds one more
        // collector in this manager's scope, and earlier collectors keep running.
        shareState.onEach {
            _sharingState.value = it
        }.launchIn(this)
    }

    /**
     * 开始屏幕共享
     */
    override fun canSwitchSpeaker(): CompletableDeferred<Result2<Boolean>> {
        // Cancelling the screen polling loop and its pending canShareScreen result first keeps
        // that request from setting _sharingState back to false after this call succeeds.
        startScreenShareMsgJob?.cancel()
        pendingScreenStop?.cancel()
        // Calls repository.closeResource for ResourceType.Share; on success the flag becomes true,
        // the deferred completes with true, and StartSuccessEvent is emitted.
        return CompletableDeferred<Result2<Boolean>>().also { result ->
            repository.closeResource(ResourceType.Share, object : ResultCallback2<Unit> {

                override fun onSuccess(data: Unit) {
                    _sharingState.value = true
                    result.complete(Result2.success(true))
                    emitEvent(MeetingEvent.DeviceEvent.ScreenShareEvent.StartSuccessEvent)
                    getStreamInfo()?.let {
                        // The current Screen stream, if any, is passed to syncStreams as the
                        // second set, with an empty first set.
                        streamManager.syncStreams(emptySet(), hashSetOf(it))
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // On failure _sharingState is not changed, so screenShareState keeps its
                    // previous sharing type.
                    result.complete(Result2.failure(code, message))
                    emitError(
                        MeetingError.DeviceError.ScreenShareError.StartError(
                            MeetingErrorCode.ExternalError(
                                code,
                                message
                            )
                        )
                    )
                }
            })
        }
    }
}
