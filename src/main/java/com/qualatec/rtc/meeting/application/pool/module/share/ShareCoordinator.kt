/*
 * Exposes the meeting's screen and document sharing state as flows and runs the requests that
 * change it. shareState merges session share info, the scene, the remote sharer's controller
 * (looked up by shareUid in the member map), the local role and sharing state, and a loading flag,
 * then builds the result in buildShareState, where a local share always outranks a remote one.
 * Each request goes through RequestExecutor. Its callbacks toggle the shared loading flag, and
 * failures are emitted as typed errors on pendingRequests. shareDocument and startScreenShare
 * first run startSharing and wait for its job, then launch the new share. Event streams are
 * bundled for the UI by shareFlows.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import com.qualatec.rtc.meeting.application.pool.module.BasePool
import callback.ShareCallback
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.module.share.bean.RemoteShareInfo
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocNameParams
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocParams
import com.qualatec.rtc.meeting.application.pool.rule.RequestExecutor
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.application.pool.state.MeetingShareEventEntry
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DocumentInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ShareDocInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.RemoteDeviceVideoPresenter
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionShare
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.scene.MeetingScene
import sharestate.MeetingShareInfoState

/**
 * 共享模块
 */
internal class ShareCoordinator<V : Any>(
    scope: CoroutineScope,
    service: MeetingMemberPoolService<V>,
    memberFlow: StateFlow<MeetingMemberPoolState<V>>,
) : BasePool<V>(scope, service) {

    /**
     *正在共享设备
     */
    private val shareDevice: StateFlow<MeetingUserController<V>?> = service.meetingControl.sessionStateFlow
        .map { it.shareInfo.shareUid }
        .combine(memberFlow) { uid, map ->
            map.userLinkedMap[uid]
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Request-in-flight flag read by shareState as isRequestLoading. Every request below sets it
     * to true in onStart and back to false in onFinish and onCancel.
     */
    private val loading = MutableStateFlow(false)

    /**
     * Rebuilt whenever any source emits. The inner combine packs role and local sharing state into
     * a Pair, so the outer combine takes five sources. It starts eagerly with a default
     * MeetingShareInfoState, so value can be read before any emission.
     */
    val shareState: StateFlow<MeetingShareInfoState> =
        combine(
            service.meetingControl.sessionStateFlow,
            service.getScreenSceneFlow(),
            shareDevice,
            combine(
                service
                    .localUser
                    .observeMeetingUser()
                    .map { it.userRole },
                service.localUser.getCameraController().getShareController().getSharingState()
            ) { userRole, screenStatus ->
                Pair(userRole, screenStatus)
            },
            loading
        ) { speakerUid, sceneType, compWrapper, roleStatus, loading ->
            val remoteShareType = compWrapper?.getDeviceController()?.secondaryVideo
            val userRole = roleStatus.first
            val screenStatus = roleStatus.second
            // Co-hosts count as hosts. Every other role gives false.
            val isHost = userRole == UserRole.Host || userRole == UserRole.CoHost
            buildShareState(
                localShareInfo = screenStatus,
                meetingInfo = speakerUid,
                sceneType = sceneType,
                remoteShareDevice = remoteShareType,
                shareLoading = loading,
                isHost = isHost
            )
        }
            .stateIn(scope, SharingStarted.Eagerly, MeetingShareInfoState())

    /**
     * The Boolean mapped from the scene gates the result. Every scene emission restarts
     * collection of isDocumentConnected.
     */
    val documentReady: StateFlow<Boolean> = service
        .getScreenSceneFlow()
        .map {
            // The result is true only while the scene is Document and the local sharing type is
            // LOCAL_DOCUMENT. For example, a Document scene with a local screen share gives false.
            it == MeetingScene.SceneType.Document
        }
        .flatMapLatest { isDocumentScene ->
            service
                .localUser
                .getCameraController()
                .getShareController()
                .getSharingState()
                .map { share -> isDocumentScene && share.sharingType == SharingType.LOCAL_DOCUMENT }
        }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     *共享操作
     */
    val shareEvents = service
        .localUser
        .events()
        .filter {
            // Only device events pass. Each one makes flatMapLatest drop the current collection of
            // service events and start a new one, so nothing is shared before the first device
            // event.
            it is MeetingEvent.DeviceEvent
        }.flatMapLatest {
            service.events()
        }
        .shareIn(scope, SharingStarted.Eagerly)

    /**
     * 获取共享Flow集合
     */
    val shareActions = service
        .localUser
        .events()
        .filterIsInstance<MeetingEvent.DeviceEvent.ScreenShareEvent>()
        .shareIn(scope, SharingStarted.Eagerly)

    /**
     * Has no replay or buffer. With no subscriber an error is dropped; with subscribers, emit
     * suspends until they take it. This is why every onError below emits from a launched
     * coroutine.
     */
    private val pendingRequests = MutableSharedFlow<MeetingError.DeviceError.ScreenShareError>()

    val pendingRequestsView = pendingRequests.asSharedFlow()

    /**
     * Keeps only resource-control commands aimed at the local user. The local id is read again for
     * each event.
     */
    val docUpdates = service
        .getMeetingControl()
        .events()
        .filterIsInstance<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand>()
        .filter { it.resourceUserId == service.getLocalUser().getUserId() }
        .shareIn(scope, SharingStarted.Eagerly)

    /**
     * 开始共享：根据当前共享类型执行对应操作
     */
    fun startSharing(callback: ShareCallback? = null): RequestHandle? {
        // The branch is picked from a snapshot of the active sharing type, so a local share is
        // handled before a remote one. For example, while sharing the local screen, this calls
        // startLocalScreenShare.
        return when (shareState.value.sharingType) {
            // With nothing shared, the callback runs onStart and then onFinish at once. The handle
            // has no job, so callers that join it, such as shareDocument, continue immediately.
            SharingType.NONE -> {
                callback?.onStart()
                callback?.onFinish()
                RequestHandle(null)
            }
            SharingType.LOCAL_DOCUMENT -> {
                startLocalDocumentShare(callback)
            }
            SharingType.LOCAL_SCREEN -> {
                startLocalScreenShare(callback)
            }
            SharingType.REMOTE_DOCUMENT -> {
                startRemoteDocumentShare(callback)
            }
            SharingType.REMOTE_SCREEN -> {
                startRemoteScreenShare(callback)
            }
            else -> {
                // Any other SharingType value is handled like NONE.
                callback?.onStart()
                callback?.onFinish()
                RequestHandle(null)
            }
        }
    }

    /**
     * 开始本地共享：文档
     */
    fun startLocalDocumentShare(callback: ShareCallback? = null): RequestHandle {
        // onStart raises loading. onFinish or onCancel lowers it. Errors are
        // emitted to pendingRequests asynchronously so the handler does not block.
        return RequestExecutor.request(
            scope = scope(),
            systemService = service().systemService,
            onStart = { loading.update { true };callback?.onStart() },
            request = { token ->
                service()
                    .getLocalUser()
                    .observeDocState()
                    .await()
            },
            onFinish = { loading.update { false };callback?.onFinish() },
            onCancel = { loading.update { false };callback?.onCancel() },
            onError = { code, msg ->
                scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StopDocError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
            }
        )
    }

    /**
     * 停止本地共享
     */
    fun stopSharing() {
        // Calls the same method that startLocalScreenShare awaits, but directly and without
        // RequestExecutor, so no loading flag, callback or error emission is involved.
        service().localUser.observeShareState()
    }

    /**
     * 开始本地共享：屏幕
     */
    fun startLocalScreenShare(callback: ShareCallback? = null): RequestHandle {
        // Awaits observeShareState on the local user. Failures are reported as StopError.
        return RequestExecutor.request(
            scope = scope(),
            systemService = service().systemService,
            onStart = { loading.update { true };callback?.onStart() },
            request = { token ->
                service()
                    .getLocalUser()
                    .observeShareState()
                    .await()
            },
            onFinish = { loading.update { false };callback?.onFinish() },
            onCancel = { loading.update { false };callback?.onCancel() },
            onError = { code, msg ->
                scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StopError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
            }
        )
    }

    /**
     * 开始远端共享：文档
     */
    fun startRemoteDocumentShare(callback: ShareCallback? = null): RequestHandle? {
        // Reads shareState again, because it may have changed since startSharing chose this
        // branch.
        val state = shareState.value
        if (state.sharingType == SharingType.REMOTE_DOCUMENT) {
            // The request returns null at once when no controller matches shareUid in the member
            // map; otherwise it awaits releaseDocShare. Failures become StopDocError.
            return RequestExecutor.request(
                scope = scope(),
                systemService = service().systemService,
                onStart = { loading.update { true };callback?.onStart() },
                request = { token ->
                    shareDevice.value
                        ?.releaseDocShare()
                        ?.await()
                        ?: return@request null
                },
                onFinish = { loading.update { false };callback?.onFinish() },
                onCancel = { loading.update { false };callback?.onCancel() },
                onError = { code, msg ->
                    scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StopDocError(MeetingErrorCode.ExternalError(code, msg))) }
                    callback?.onError()
                }
            )
        }
        // A type other than REMOTE_DOCUMENT gives null, and the callback is never called.
        return null
    }

    /**
     * 开始远端共享：屏幕
     */
    fun startRemoteScreenShare(callback: ShareCallback? = null): RequestHandle? {
        val state = shareState.value
        if (state.sharingType == SharingType.REMOTE_SCREEN) {
            // Same pattern as the remote document case, but awaits stopSampling on the sharer's
            // controller. Failures become StopError.
            return RequestExecutor.request(
                scope = scope(),
                systemService = service().systemService,
                onStart = { loading.update { true };callback?.onStart() },
                request = { token ->
                    shareDevice.value
                        ?.stopSampling()
                        ?.await()
                        ?: return@request null
                },
                onFinish = { loading.update { false };callback?.onFinish() },
                onCancel = { loading.update { false };callback?.onCancel() },
                onError = { code, msg ->
                    scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StopError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
                }
            )
        }
        // A type other than REMOTE_SCREEN gives null, and no callback fires.
        return null
    }

    /**
     * 共享文档文件名
     */
    fun shareDocumentByName(params: ShareDocNameParams, callback: ShareCallback? = null): RequestHandle {
        // Awaits downloadFile with the URL and name taken from params. Failures become
        // ChangeDocFileNameError.
        return RequestExecutor.request(
            scope = scope(),
            systemService = service().systemService,
            onStart = { loading.update { true };callback?.onStart() },
            request = { token ->
                service()
                    .getLocalUser()
                    .downloadFile(params.fileUrl, params.fileName)
                    .await()
            },
            onFinish = { loading.update { false };callback?.onFinish() },
            onCancel = { loading.update { false };callback?.onCancel() },
            onError = { code, msg ->
                scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
            }
        )
    }

    /**
     * 先结束当前共享，再共享文档
     */
    fun shareDocument(info: ShareDocParams, callback: ShareCallback? = null): RequestHandle {
        // These are assigned inside the launched coroutine, so cancelBlock cancels only the
        // handles that exist by then. Before the coroutine reaches them they are null.
        var share: RequestHandle? = null
        var startRef: RequestHandle? = null
        val startResult = CompletableDeferred<Boolean>()
        val job = scope().launch {
            // Runs without the caller's callback, so the callback sees only the document share
            // phase.
            share = startSharing()
            share?.job?.join()
            // Completes once the first phase's job has finished, or at once when startSharing
            // returned null or a handle without a job.
            startResult.complete(true)
            startRef = startDocumentShare(info, callback)
        }
        // Cancelling cancels both phase handles and the deferred, then calls onCancel on the
        // callback.
        return RequestHandle(
            job = job,
            cancelBlock = {
                share?.cancel()
                startRef?.cancel()
                startResult.cancel()
                callback?.onCancel()
            }
        )
    }

    /**
     * Copies the four fields of params into a ShareDocInfo and awaits the local user's
     * shareDocument. Failures become StartDocError.
     */
    private fun startDocumentShare(info: ShareDocParams, callback: ShareCallback?): RequestHandle {
        return RequestExecutor.request(
            scope = scope(),
            systemService = service().systemService,
            onStart = { loading.update { true };callback?.onStart() },
            request = { token ->
                service().localUser.shareDocument(
                    ShareDocInfo(
                        oId = info.oId,
                        fileUrl = info.fileUrl,
                        fileName = info.fileName,
                        fileType = info.fileType
                    )
                ).await()
            },
            onFinish = { loading.update { false };callback?.onFinish() },
            onCancel = { loading.update { false };callback?.onCancel() },
            onError = { code, msg ->
                scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StartDocError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
            }
        )
    }

    /**
     * 先结束当前共享，再开始新的共享
     */
    fun startScreenShare(callback: ShareCallback? = null): RequestHandle {
        // Same two-phase sequence as shareDocument, with startPlaybackShare as the second phase.
        var share: RequestHandle? = null
        var startRef: RequestHandle? = null
        val startResult = CompletableDeferred<Boolean>()
        val job = scope().launch {
            share = startSharing()
            share?.job?.join()
            startResult.complete(true)
            startRef = startPlaybackShare(callback)
        }
        return RequestHandle(
            job = job,
            cancelBlock = {
                share?.cancel()
                startRef?.cancel()
                startResult.cancel()
                callback?.onCancel()
            }
        )
    }

    /**
     * Awaits observeFileState on the local user. Failures become StartError.
     */
    private fun startPlaybackShare(callback: ShareCallback?): RequestHandle {
        return RequestExecutor.request(
            scope = scope(),
            systemService = service().systemService,
            onStart = { loading.update { true };callback?.onStart() },
            request = { token ->
                service()
                    .getLocalUser()
                    .observeFileState()
                    .await()
            },
            onFinish = { loading.update { false };callback?.onFinish() },
            onCancel = { loading.update { false };callback?.onCancel() },
            onError = { code, msg ->
                scope().launch { pendingRequests.emit(MeetingError.DeviceError.ScreenShareError.StartError(MeetingErrorCode.ExternalError(code, msg))) };callback?.onError()
            }
        )
    }

    /**
     * Pure mapping from one combined snapshot to the UI state, except that the local user id and
     * the remote video info are read at call time.
     */
    fun buildShareState(
        localShareInfo: ScreenShareInfo,
        meetingInfo: MeetingSessionBasicInfo,
        sceneType: MeetingScene.SceneType,
        remoteShareDevice: RemoteDeviceVideoPresenter<V>?,
        shareLoading: Boolean,
        isHost: Boolean,
    ): MeetingShareInfoState {
        // The remote type is resolved relative to the local user id. It is recomputed the same way
        // for the name and the active type below.
        val (localType, remoteType) = resolveShareTypes(
            localShareInfo = localShareInfo,
            remoteShareType = meetingInfo.shareInfo.resolveSharingType(getLocalUserId())
        )
        // The name is the local id during a local share, shareUid during a remote share, and an
        // empty string otherwise.
        val shareName = resolveShareName(
            localShareInfo = localShareInfo,
            remoteShareType = meetingInfo.shareInfo.resolveSharingType(getLocalUserId()),
            shareInfo = meetingInfo.shareInfo,
        )
        val activeType = resolveActiveShareType(
            screenShareInfo = localShareInfo,
            remoteShareType = meetingInfo.shareInfo.resolveSharingType(getLocalUserId())
        )
        val localShareStatus = localShareInfo.copy(sharingType = localType)
        val remoteStatus = remoteType
        // A snapshot of the remote video info. A change in videoInfoFlow alone does not rebuild
        // shareState.
        val remoteVideoInfo = remoteShareDevice?.videoInfoFlow?.value
        // The document is authorized only when fileAuthUid is non-empty and equal to the local id,
        // so an empty fileAuthUid never authorizes.
        val remoteDocInfo = DocumentInfo(
            fileUrl = meetingInfo.shareInfo.fileUrl,
            isAuthorized = meetingInfo.shareInfo.fileAuthUid.isNotEmpty() &&
                meetingInfo.shareInfo.fileAuthUid == getLocalUserId()
        )
        val remoteshareinfo = RemoteShareInfo(
            removeSharingType = remoteStatus,
            screenVideoInfo = remoteVideoInfo,
            documentInfo = remoteDocInfo
        )
        return MeetingShareInfoState(
            meetingSceneType = sceneType,
            sharingType = activeType,
            sharingUserId = shareName,
            localShareInfo = localShareStatus,
            remoteShareInfo = remoteshareinfo,
            isRequestLoading = shareLoading,
            isHost = isHost
        )
    }

    /**
     * A local share masks the remote one. For example, (LOCAL_SCREEN, REMOTE_DOCUMENT) gives
     * (LOCAL_SCREEN, NONE), and (NONE, REMOTE_SCREEN) gives (NONE, REMOTE_SCREEN). At most one
     * side of the pair is non-NONE.
     */
    fun resolveShareTypes(
        localShareInfo: ScreenShareInfo,
        remoteShareType: SharingType,
    ): Pair<SharingType, SharingType> {
        if (localShareInfo.sharingType != SharingType.NONE) {
            return Pair(localShareInfo.sharingType, SharingType.NONE)
        }
        return Pair(SharingType.NONE, remoteShareType)
    }

    /**
     * 获取共享人(本人，远端人)
     */
    fun resolveShareName(
        localShareInfo: ScreenShareInfo,
        remoteShareType: SharingType,
        shareInfo: MeetingSessionShare,
    ): String {
        // Local sharing is checked first, matching the priority in resolveShareTypes.
        return when {
            localShareInfo.sharingType != SharingType.NONE -> getLocalUserId()
            remoteShareType != SharingType.NONE -> shareInfo.shareUid
            else -> ""
        }
    }

    /**
     * Nothing to set up here; every flow above starts eagerly in scope when the class is built.
     */
    override fun onInit() {}

    /**
     * Read from the local user on every call, not cached.
     */
    fun getLocalUserId(): String {
        return service()
            .getLocalUser()
            .getUserId()
    }

    fun resolveActiveShareType(
        screenShareInfo: ScreenShareInfo,
        remoteShareType: SharingType,
    ): SharingType {
        val shareTypes = resolveShareTypes(screenShareInfo, remoteShareType)
        // Because at most one side is non-NONE, this returns whichever side is set, or NONE when
        // neither is.
        return if (shareTypes.first != SharingType.NONE) shareTypes.first
        else shareTypes.second
    }

    /**
     * Bundles the screen share events, the error stream and the doc commands that the UI collects.
     */
    fun shareFlows(): MeetingShareEventEntry {
        return MeetingShareEventEntry(
            uiShareEvent = shareActions,
            uiShareError = pendingRequestsView,
            uiShareControl = docUpdates
        )
    }

    /**
     * Returns the same StateFlow instance on every call.
     */
    fun shareInfo(): StateFlow<MeetingShareInfoState> {
        return shareState
    }

    /**
     * Reads the active type, so this is true only while the local user shares the screen.
     */
    fun isLocalScreenSharing(): Boolean {
        return shareState.value.sharingType == SharingType.LOCAL_SCREEN
    }

    /**
     * A remote screen share is reported only while no local share masks it.
     */
    fun isRemoteScreenSharing(): Boolean {
        return shareState.value.sharingType == SharingType.REMOTE_SCREEN
    }

    /**
     * Nothing is released here; the flows launched in scope end when that scope is cancelled.
     */
    override fun onRelease() {}
}
