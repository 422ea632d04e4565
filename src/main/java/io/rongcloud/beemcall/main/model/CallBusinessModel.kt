/*
 * Coordinates one call session's state, local media devices and listeners, and hands most work to
 * helper objects that are each built with this instance. Device actions go to LocalDeviceManager,
 * call requests go to CallBusinessController, and service queries go to CallBusinessManager. The
 * current and pending CallInfo objects are held here, and events are passed to every registered
 * CallEventListener. At construction the call coordinator is set as the CallService event
 * callback. registerCallReceivers adds the broadcast receiver, the status callback and the
 * observers. destroy clears the callbacks held by the helpers. Coroutines started with launch run
 * one at a time on a private single-thread dispatcher.
 */
package io.rongcloud.beemcall.main.model

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import com.qualatec.rtc.common.stackTraceToString
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.measureSuspendTime
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.model.listener.CallAudioStatusListener
import io.rongcloud.beemcall.main.model.listener.CallEventListener
import io.rongcloud.beemcall.main.model.listener.CallListener
import io.rongcloud.beemcall.main.model.listener.CallTimerListener
import io.rongcloud.beemcall.main.model.listener.ImConnectionStatusListener
import io.rongcloud.beemcall.main.model.listener.IncomingCallListener
import io.rongcloud.beemcall.main.model.listener.LockScreenReceiver
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.presenter.group.PageInfo
import io.rongcloud.beemcall.main.utils.CallPresenterConfig
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.utils.VolumeManager
import call.model.CallService
import call.model.CallSession
import call.model.CallState
import call.model.CallStateHolder
import call.model.HasCallStatus
import app.call4.CallManagerImpl
import app.im2.CrashReporter
import app.callback2.ValueListener
import rtc.engine.api.AudioRouteManager
import rtc.engine.api.MediaTrack
import rtc.engine.api.RoomConfig
import video.FrameSink
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * 通话核心业务模型
 *
 * 管理通话状态、本地设备、流订阅及通话相关监听器。
 */
class CallBusinessModel : CallModel2, Taggable, CoroutineScope {
    override val TAG: String = "CallBusinessModel"

    /**
     * The single-thread executor makes coroutines started without an explicit dispatcher run one
     * after another. Because of SupervisorJob, a failing child does not cancel the other children.
     */
    override val coroutineContext: CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    /**
     * 获取当前激活通话的本地流状态。
     *
     * @return 返回当前的 CallStateHolder 对象，如果没有则为 null。
     */
    fun getActiveCallSession() = callEngine.localStream

    /** 检查麦克风是否开启 */
    override fun isSpeakerOn(): Boolean =
        callEngine.run {
            // The refresh must come before the read. Otherwise isMicEnabled could still hold the
            // value from the previous check.
            callEngine.checkMicState()
            isMicEnabled
        }

    /**
     * 设置当前通话 ID
     *
     * @param callId 通话 ID
     */
    fun setActiveCallId(callId: String) {
        // Resets the video state that LocalDeviceManager keeps for this call id.
        callEngine.resetCallVideoState(callId)
    }

    /**
     * Property initializers run in source order, and the helpers get `this` while construction is
     * still going on. Fields declared lower down are still null while these constructors run.
     * cantDisplayNormalVideo reads sessionManager.stateFlow, so it must stay below sessionManager.
     */
    private val callEngine = LocalDeviceManager(this) //本地设备管理
    private val sessionManager = CallUpgradeModel(this) //通话升级管理
    //是否存在未处理的呼叫
    private val hasPendingCall = MutableStateFlow(false)


    //是否不能展示普通视频通话的UI布局
    val cantDisplayNormalVideo: Flow<Boolean> = combine(
        CallStateFlow(sessionManager.stateFlow),
        hasPendingCall,
    ) { isUpgrading, hasNewCall ->
        logWithClassTag(
            "cantDisplayNormalVideo",
            "isUpgrading" to isUpgrading.toString(),
            "hasNewCall" to hasNewCall.toString()
        )
        isUpgrading || hasNewCall
    }.distinctUntilChanged()

    /**
     * A copy-on-write list lets the notification loops iterate over a snapshot while other threads
     * add or remove listeners.
     */
    private var listeners = CopyOnWriteArrayList<CallEventListener>()

    /**
     * This is never null; it starts as an empty CallInfo. setCurrentCallInfo replaces the whole
     * object. releaseCall and addEventsCallback change its fields in place.
     */
    override var currentCallInfo = CallInfo()
        private set

    /**
     * Write this only through setPendingCallInfo, so that hasPendingCall stays in step with it.
     */
    private var pendingCallInfo: CallInfo? = null

    /**
     * Set as the CallService event callback. It also holds missedCallIds and callEndReasons, which
     * are read here.
     */
    private val callCoordinator = CallListener(this)

    private val callStateListener = CallAudioStatusListener(this)

    private val streamBinder = StreamManager(this)

    /**
     * Builds paged subscriptions on top of streamBinder. endCall resets it.
     */
    private val streamController = PagedSubscription(this, streamBinder)

    private val telephonyListener = CallTimerListener(this)

    private val callRequestSender = CallBusinessController(this)

    private val rtcEventHandler = ImConnectionStatusListener(this)

    private val callEventListener = IncomingCallListener()

    private val lockScreenReceiver = LockScreenReceiver(this)

    private val callService = CallBusinessManager(this)

    private val groupState = MutableStateFlow(PageInfo())

    /**
     * A read-only view of the camera state flow in LocalDeviceManager. cameraOpenFlow and
     * isCameraOnFlow return this same flow.
     */
    val isInCallFlow: StateFlow<Boolean> = callEngine.cameraStateFlow.asStateFlow()

    val groupStateFlow = groupState.asStateFlow()

    /**
     * The lambda reads currentCallInfo on every call. Because setCurrentCallInfo swaps the object,
     * the provider always sees the latest one rather than the one present at construction.
     */
    private val callInfoProvider = PageInfoManager(groupState) { currentCallInfo }

    // 通话事件流
    val callEventsFlow = callInfoProvider.events

    /**
     * Runs after every property initializer above it. This puts callInfoProvider in listeners
     * before any external callback is added.
     */
    init {
        getCallClient().setEventCallback(callCoordinator)
        listeners.add(callInfoProvider)
    }

    /**
     * 获取群组信息的 StateFlow。
     *
     * 该方法返回一个 StateFlow 对象，允许观察者实时接收群组信息的变化。
     *
     * @return 返回一个 StateFlow<PageInfo> 对象，包含当前群组的信息。
     */
    override val groupInfoFlow: StateFlow<PageInfo>
        get() = groupStateFlow


    /**
     * 移除通话事件监听器
     *
     * @param eventsCallback 通话事件监听器
     */
    override fun removeEventsCallback(eventsCallback: CallEventListener) {
        // Does nothing if the listener is not in the list.
        listeners.remove(eventsCallback)
    }


    /**
     * 设置视频帧大小变化监听器
     *
     * @param onFrameSizeChanged 帧大小变化回调，(width, height) -> Unit
     * @return 视频渲染输出
     */
    fun setFrameSizeListener(onFrameSizeChanged: (Int, Int) -> Unit): FrameSink {
        // Only one size listener is kept, so a new one replaces the previous one. The returned
        // sink is the same video sink each time.
        callEngine.videoSizeListener = onFrameSizeChanged
        return callEngine.videoSink
    }

    /**
     * 通过本地设备管理器执行操作并回调结果
     *
     * @param callback 结果回调
     */
    override fun addCallback(callback: ResultCallback2) {
        // Toggles the camera through LocalDeviceManager and reports the result to the callback.
        callEngine.toggleCameraWithListener(callback)
    }

    
    /**
     * 发起通话
     */
    fun startCall(startCallParams: StartCallParams) {
        callRequestSender.makeCallWithParams(startCallParams)
    }

    /**
     * 加入通话
     *
     * @param callSession Session 对象
     * @param callInfo 附加信息（可选，默认使用 currentCallInfo）
     * @param joinAgain 是否重新加入
     * @param fromPage 来源页面标识
     */
    fun joinCall(
        callSession: CallSession,
        callInfo: CallInfo = currentCallInfo,
        joinAgain: Boolean = false,
        fromPage: String
    ) {
        // joinAgain is passed on as isMove, and fromPage as functionName.
        callCoordinator.makeCallInfo(
            callSession = callSession,
            currentCallInfos2 = callInfo,
            isMove = joinAgain,
            functionName = fromPage,
        )
    }

    /** 检查音频状态 */
    override val cameraOpenFlow: Flow<Boolean>
        get() = isInCallFlow

    /** 是否是只有发起人和接收者的通话 */
    override fun isOnlySenderAndReceiver(): Boolean = currentCallInfo.isSingle

    val isCameraOnFlow: StateFlow<Boolean>
        get() = isInCallFlow

    /**
     * 设置麦克风静音/取消静音
     *
     * @param isOpen 麦克风状态（true: 打开，false: 静音）
     */
    override
    /**
     * Both flags are passed straight to LocalDeviceManager.setMicrophone.
     */
    fun setMicState(isOpen: Boolean, temp: Boolean) {
        callEngine.setMicrophone(isOpen, temp)
    }

    /**
     * 通过用户 ID 订阅音视频流
     *
     * 显示远程用户流。
     */
    override fun requestBindStream(
        userIds: List<String>,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {
        // Logs the full stack of the calling thread on every request, to trace where bind requests
        // come from.
        logWithClassTag(
            "requestBindStream",
            "stack" to Thread.currentThread().stackTrace.stackTraceToString()
        )
        streamBinder.bindStreams(
            userIds = userIds,
            autoUnsubscribe = autoUnsubscribe,
            callback = callback
        )
    }

    /**
     * 恢复通话
     */
    fun restoreCallSession(callSession: CallSession, joinAgain: Boolean, fromPage: String) {
        callCoordinator.joinCall(callSession, joinAgain, fromPage)
    }

    /**
     * 结束通话
     *
     * @param callId 通话 ID
     * @param callBack 结果回调
     */
    override fun endCall(callId: String, callBack: ResultCallback2) {
        callRequestSender.hangupCall(callId, callBack)
    }

    /**
     * 更新本地用户的通话中状态并通知监听器
     *
     * 仅对当前用户有效。
     */
    fun updateOnCallStatus(onCall: Boolean) {
        logByCallId(CallTraceTags.onOwnSideTelephonyCall(), arrayOf("isOnCallStatus" to onCall.toString()))
        // Runs on Dispatchers.Default instead of the model's own thread, so the changes below
        // happen after this method has returned.
        launch(Dispatchers.Default) {
            // Looks up the member whose userId is the signed-in user's id. If there is no such
            // member, the onThePhone flag is skipped, but the camera call and the listener loop
            // still run.
            getCurrentCallInfo2().memberList.value.find { user ->
                user.userId == getCurrentCallId()
            }?.deviceInfoFlow?.run {
                // StateFlow.update copies the device info atomically and sets only onThePhone.
                update {
                    it.copy(
                        onThePhone = onCall,
                    )
                }
            }

            // The onCall flag itself is passed as the camera-enabled value, with no result
            // callback.
            getCallClient().setCameraEnabled(onCall, null)

            callEngine.onTelephonyCallChanged(onCall)
            for (listener in listeners) {
                // Each listener gets the current call id and the signed-in user's id.
                listener.onUserOnPhoneChanged(
                    callId = getCurrentCallInfo2().callId,
                    userId = getCurrentCallId(),
                    onCall,
                )
            }
        }
    }


    /**
     * 获取分页订阅管理器
     */
    override fun getCallSession(): PagedSubscription = streamController

    /**
     * 检查摄像头是否开启
     *
     * @return 返回摄像头的开启状态，`true` 表示摄像头已开启，`false` 表示摄像头已关闭。
     */
    fun isCallActive(): Boolean {
        return callEngine.run {
            // Refreshes the camera state first so that isCameraOpen is up to date when it is read.
            callEngine.checkCameraState()
            isCameraOpen
        }
    }

    /**
     * 停止摄像头
     *
     * @param changeState 是否在停止摄像头时更新摄像头的状态。
     */
    override fun stopCamera(changeState: Boolean) {
        callEngine.stopCameraWithState(changeState)
    }

    /**
     * 更新通话会话信息并重新加入房间
     *
     * @param callSession 音视频 Session 对象
     */
    fun onCallSessionUpdated(callSession: CallSession) {
        logWithClassTag(
            "onUpdateCallSession",
            "callSession" to callSession.toString()
        )
        val targetId = callSession.callId
        // Returns the current call, then the pending call, or else a new empty CallInfo that is
        // not stored anywhere.
        val callInfo = getCallInfo(targetId)
        // 加入房间
        joinCall(callSession, callInfo, fromPage = callInfo.fromPage)

        // 效率埋点
        ShenCeManager.reportCalledConnection(callSession)

        // The status is read after joinCall, so it reflects any change joinCall made. Example:
        // status 300 sends no accept report, while 301 or higher does.
        if (callInfo.getCallStatus() >= 301) {
            ShenCeManager.reportCalleeUserAcceptClick(callInfo, callInfo.recordId)
        }
    }

    /**
     * 绑定通话状态监听器
     */
    fun unbindCallStateListener() {
        // Installs callStateListener on CallService; endCall later sets this listener to null.
        getCallClient().setListener(callStateListener)
    }

    /**
     * 通话升级事件监听器
     *
     * @return 通话升级事件监听器
     */
    override fun getCallEventsListener() = sessionManager


    /**
     * 释放通话相关的本地设备资源
     */
    fun releaseCallResources() {
        callEngine.resetCameraFacing()
    }

    /**
     * 通过本地设备管理器执行操作并回调结果
     *
     * @param callback 回调
     */
    override fun removeCallback(callback: ResultCallback2) {
        // Toggles the microphone through LocalDeviceManager and reports the result to the
        // callback.
        callEngine.toggleMicWithListener(callback)
    }

    /**
     * 移除帧大小变化监听器
     *
     * @param onFrameSizeChanged 需要移除的帧大小变化回调
     */
    fun clearFrameSizeListener(onFrameSizeChanged: ((Int, Int) -> Unit)?) {
        // The listener is cleared only if the caller passes the instance that is currently set. A
        // stale caller therefore cannot remove a listener that a newer caller has set.
        if (onFrameSizeChanged == callEngine.videoSizeListener) {
            callEngine.videoSizeListener = null
        }
    }

    /**
     * 条件满足时挂断当前通话
     */
    fun hangUpIfNeeded() {
        if (isIncoming()) {
            // Quits only when isIncoming returns true, and passes no result callback.
            getCallClient().quitCall(null)
        }
    }
    
    /**
     * 通过 Activity 启动 Carrier 通话
     *
     * @return true：成功启动或显示通话；false：无法启动通话
     */
    fun startCallFromActivity(activity: Activity, startParams: StartCallParams): Boolean {
        return callService.handleCarrierCall(activity, startParams)
    }

    /**
     * 添加待处理的未接来电
     *
     * @param callId 音视频 Id
     */
    fun addMissedCall(callId: String) {
        // Adds the id to the coordinator's missedCallIds collection.
        callCoordinator.missedCallIds.add(callId)
    }

    /**
     * 等待来电
     */
    suspend fun waitForIncomingCall(): HasCallStatus {
        return callService.waitForIncomingCall()
    }

    /**
     * 获取呼叫请求发送者
     *
     * 返回用于发起通话请求的发送者实例。
     */
    fun getCallRequestSender() = callRequestSender

    /**
     * 设置当前通话信息
     *
     * @param info 当前通话信息
     */
    fun setCurrentCallInfo(info: CallInfo) {
        currentCallInfo = info
    }

    /**
     * 获取音视频服务
     *
     * @return 返回音视频服务客户端实例
     */
    fun getCallClient(): CallService = CallService.getInstance()

    /**
     * 设置待定通话信息
     * 该方法用于设置或更新待定通话的信息。如果传入 `null`，则会清除待定通话信息。
     *
     * @param value 要设置的待定通话信息
     */
    fun setPendingCallInfo(value: CallInfo?) {
        pendingCallInfo = value
        // Non-null gives true and null gives false; the value feeds cantDisplayNormalVideo.
        hasPendingCall.update { value != null }
    }

    /**
     * 通话计时监听器
     */
    fun getTelephonyListener() = telephonyListener

    /**
     * 更新通话会话状态
     *
     * @param state 新的会话状态
     */
    fun updateCallState(state: Int) {
        // Example: a status of -103 or -150 returns here without any update or notification, while
        // a status of 0 goes on.
        if (currentCallInfo.getCallStatus() <= -103) return
        currentCallInfo.updateCallState(state)

        // Listeners are told only when the state was actually passed to currentCallInfo.
        for (listener in listeners) {
            listener.onConnectionStateChanged(state)
        }
    }

    /**
     * 未接来电处理器
     *
     * @return 未接来电处理器
     */
    fun getMissedCallManager() = callCoordinator

    /**
     * 更新管理器通话时长
     */
    fun updateCallTime(currentTimeMillis: Long) {
        // Only stores the value in the controller's timestamp field.
        callRequestSender.timestamp = currentTimeMillis
    }

    /**
     * 根据通话 ID 获取 Session
     *
     * @param callId 音视频 Id
     * @param callback 结果回调
     */
    suspend fun loadCallSession(
        callId: String,
        callback: ValueListener<CallSession>? = null
    ): CallSession? {
        return callService.fetchCallViewInfo(callId, callback)
    }

    /**
     * 设置扬声器开关状态
     *
     * @param state 是否开启
     */
    fun setCallState(state: Boolean) {
        callEngine.setSpeakerOn(state)
    }

    /**
     * 重新为音视频服务绑定当前实例的通话事件回调
     */
    fun rebindMissedCallListener() {
        getCallClient().setEventCallback(callCoordinator)
    }

    /**
     * 在超时后重置指定通话的状态
     */
    fun dismissCall(callId: String = "") {
        // With the default value, an empty call id is passed to the reset.
        rtcEventHandler.resetCallStateAfterTimeout(callId)
    }


    /**
     * 发起通话
     */
    override fun startCall(
        activity: Activity,
        callBack: ResultCallback2,
        kickInRoom: Int,
        hasPublicKeyIncorrect: Boolean
    ) {
        callRequestSender.startCallFromActivity(activity, callBack, kickInRoom, hasPublicKeyIncorrect)
    }

    /**
     * 加入通话
     */
    override fun joinCall(callId: String, kickInRoom: Int, callBack: ResultCallback2) {
        callRequestSender.acceptCall(callId, kickInRoom, callBack)
    }


    /**
     * 通过本地设备管理器执行操作并回调结果
     */
    override fun attachCallback(callback: ResultCallback2) {
        callEngine.toggleSpeakerWithListener(callback)
    }

    /**
     * 注册音频路由监听
     */
    fun clearCallState() {
        callEngine.registerRouteListener()
    }

    /**
     * 初始化 RTC 配置
     *
     * @param isMeetingRun 是否为会议场景
     * @param callId 通话 ID
     */
    fun initRtcConfig(isMeetingRun: Boolean = false, callId: String = "") {
        logWithClassTag(
            "initRtcConfig",
            "isMeetingRun" to isMeetingRun.toString(),
            "callId" to callId
        )
        // Audio and video start disabled and auto-subscribe is on. The local stream is then set up
        // with this config.
        val config = RoomConfig.RoomConfigBuilder.create()
            .setAudioEnabled(false)
            .setVideoEnabled(false)
            .setAutoSubscribe(true)
            .build()

        callEngine.initLocalStream(config, isMeetingRun)

        // Once the stream is set up, every listener gets onCallRejected with the given id, which
        // is empty by default.
        for (listener in listeners) {
            listener.onCallRejected(callId)
        }
    }

    /**
     * 更新群组信息（用于 UI 自动同步）
     *
     * 使用 MutableStateFlow.update 模式进行线程安全的状态更新。
     *
     * @param update 状态更新回调
     */
    override fun updateGroupInfo(update: (PageInfo) -> PageInfo) {
        // MutableStateFlow.update retries the lambda if another thread changed the value in the
        // meantime. The lambda must therefore have no side effects, because it may run more than
        // once.
        groupState.update { oldValue ->
            update.invoke(oldValue)
        }
    }

    /** 检查视频状态 */
    override fun isVideoEnabled(): Boolean {
        return callEngine.run {
            // Refreshes the speaker state and then returns isSpeakerOn from LocalDeviceManager.
            checkSpeakerState()
            isSpeakerOn
        }
    }

    /**
     * 是否有正在进行或等待处理的 Carrier 通话
     *
     * @return 如果有正在进行或等待处理的通话，则返回 true；否则返回 false
     */
    fun hasActiveSession(): Boolean {
        return callService.isCarrierCall()
    }

    /**
     * 多人通话-邀请用户
     *
     * @param inviteUserList 邀请的用户列表
     * @param recordId 通话记录 ID
     * @param callback 结果回调
     * @param inviteAgain 是否再次邀请
     */
    override fun inviteCall(
        inviteUserList: List<UserInfo2>,
        recordId: String,
        callback: ResultCallback2,
        inviteAgain: Boolean
    ) {
        callRequestSender.inviteUsers(inviteUserList, recordId, callback, inviteAgain)
    }


    /**
     * 重新加入进行中的多人通话
     */
    override fun reconnectCall(callId: String, kickInRoom: Int, callback: ResultCallback2) {
        callRequestSender.joinCall(callId, kickInRoom, callback)
    }


    /**
     * 切换摄像头并回调结果
     */
    override fun detachCallback(callback: ResultCallback2) {
        callEngine.switchCamera(callback)
    }


    /**
     * 查询当前是否可以发起新的呼叫
     */
    fun isCallBusy(): Boolean {
        return callService.canStartCall()
    }

    override fun isIncoming(): Boolean {

        // Locks on the CallManagerImpl class object, so this shares a monitor with any other code
        // that locks that class.
        synchronized(CallManagerImpl::class.java) {
            return try {
                // With no local user, the result is false and nothing is logged.
                if (getCallClient().getLocalUser() == null) {
                    return false
                }
                logWithClassTag(
                    CallPresenterConfig.makeCallAction,
                    "isHangupClick[" + Thread.currentThread().name + "]" to Gson().toJson(
                        getCallClient().getLocalUser().isRecording
                    )
                )
                // The result is the negation of isRecording. Example: isRecording true gives
                // false.
                !getCallClient().getLocalUser().isRecording
            } catch (e: Exception) {
                logWithClassTag(
                    CallPresenterConfig.makeCallAction,
                    "isHangupClick[error][" + Thread.currentThread().name + "]" to Gson().toJson(
                        false
                    )
                )
                // Any exception is logged and sent to CrashReporter, and the result is false.
                CrashReporter.log(Log.getStackTraceString(e))
                false
            }
        }
    }

    /**
     * True whenever CallService reports a local user; that user object is also what
     * getCurrentCallSession returns.
     */
    override fun isInRoom(): Boolean = getCurrentCallSession() != null

    fun getCurrentCallSession(): CallSession? {
        return getCallClient().getLocalUser()
    }

    fun getCurrentCallInfo2(): CallInfo {
        return currentCallInfo
    }


    fun getCallManager(): LocalDeviceManager {
        return callEngine
    }


    /**
     * 返回本地设备管理器的摄像头可用状态
     */
    override
    fun isOutgoing(): Boolean {
        // Returns the camera-enabled flag from LocalDeviceManager.
        return callEngine.isCameraEnabled
    }


    fun getPendingCallInfo(): CallInfo? = pendingCallInfo

    /**
     * 结束当前通话。
     *
     * @param reason 会话结束原因
     */
    fun endCall(reason: CallState) {
        val localStream: CallStateHolder? = getActiveCallSession()
        // Detaches the track listener first, so the stream reports no tracks while teardown is
        // under way.
        localStream?.eventHandler?.setTrackListener(null)

        releaseCallResources()
        // Removes the listener that unbindCallStateListener installed.
        getCallClient().setListener(null)
        // 单聊视频无应答时保留摄像头
        if (!currentCallInfo.isSingle || currentCallInfo.isAudio || reason != CallState.NO_ANSWER) {
            stopCamera(false)
        }

        // Paging is reset last, after the listeners and the camera have been handled.
        streamController.reset()
    }

    /**
     * 获取通话会话管理器
     *
     * @return 通话会话管理器
     */
    fun getSessionManager() = sessionManager

    /**
     * 获取通话监听器
     */
    fun getCallStateListener() = callStateListener

    /**
     * 获取当前通话信息
     *
     * @return 当前通话信息
     */
    fun getCallInfo(): CallInfo = currentCallInfo

    fun getStreamBinder() = streamBinder

    /**
     * 获取当前用户 ID
     */
    override fun getCurrentCallId(): String = CurrentUserLoader.getUserSync().userId

    /**
     * 获取监听器列表
     */
    fun getListeners(): CopyOnWriteArrayList<CallEventListener> = listeners

    /**
     * 执行通话相关操作
     */
    suspend fun runCallAction(
        context: Activity,
        callback: ResultCallback2,
        isOutCall: Boolean,
        block: () -> Unit
    ) {
        // The block and the outgoing flag are passed to CallBusinessManager.startCall unchanged.
        callService.startCall(context, callback, isOutCall, block)
    }

    /**
     * 获取待定通话信息
     */
    override fun getActiveCallInfo(): CallInfo? {
        return pendingCallInfo
    }

    /**
     * 退出登录
     */
    fun logout(callback: LoginStatusCallback.LogoutCallback) {
        callRequestSender.logout(callback)
    }


    /**
     * 释放指定通话
     *
     * 若为当前通话则清空通话 ID 并更新状态，若为待定通话则清除待定通话信息。
     */
    override fun releaseCall(callId: String) {
        // The current call is checked before the pending one. An empty id matches a current call
        // whose id has already been cleared.
        if (currentCallInfo.callId == callId) {
            currentCallInfo.callId = ""
            // Notifies listeners unless the status is already -103 or below.
            updateCallState(-103)
        } else if (pendingCallInfo?.callId == callId) {
            setPendingCallInfo(null)
        }
    }

    /**
     * 获取是否存在新的有效通话
     *
     * 检查当前通话记录和房间信息，若任一存在则表示有新的有效通话，并输出耗时日志。
     */
    suspend fun isCallActive(currCallId: String): Boolean {
        // The record check comes first and ends the method when it finds one. The room query runs
        // only when there is no record. Each step is timed under its label.
        val hasRecord = measureSuspendTime("hasRemoteCall") {
            checkCallRecord(currCallId)
        }
        if (hasRecord) return true

        return isRoomJoined()
    }

    /**
     * 通过 ID 获取通话信息
     *
     * 匹配当前通话或待定通话，均不匹配时返回新的空通话信息
     */
    override fun getCallInfo(callId: String): CallInfo {
        // If the current and pending calls share an id, the current call wins. Changes made to the
        // empty fallback are lost, because it is not stored.
        if (callId == currentCallInfo.callId) {
            return getCallInfo()
        }
        if (callId == pendingCallInfo?.callId) {
            return pendingCallInfo ?: CallInfo()
        }
        return CallInfo()
    }

    /**
     * 查询通话记录
     *
     * 若存在与当前通话 ID 相同的记录则视为正在通话中。
     */
    suspend fun checkCallRecord(currCallId: String): Boolean {
        return callService.hasActiveCallRecord(currCallId)
    }

    /**
     * 通过 ID 打开摄像头
     *
     * 打开与 callId 相关的摄像头视频流，
     * @param callId 音视频 Id
     */
    override fun startCamera(callId: String, firstStart: Boolean, callback: IRCRTCResultDataCallback<Boolean>?) {
        callEngine.startCameraForCall(callId, firstStart, callback)
    }

    /**
     * 查询是否已加入房间
     *
     * 房间 ID 非空时视为已加入
     */
    suspend fun isRoomJoined(): Boolean {
        val roomId = measureSuspendTime("queryJoinedRoom") {
            callService.fetchRoomId()
        }
        // An empty room id means no room was joined.
        return roomId.isNotEmpty()
    }


    /**
     * 注册通话事件回调
     *
     * 若存在未处理的断开通话，立即投递给回调并重置相关状态。
     */
    override fun addEventsCallback(userCallback: CallEventListener) {
        logTextWithTag("registerUserCallback:${userCallback}")
        // The contains check stops the same callback from being notified twice by later loops.
        if (!listeners.contains(userCallback)) {
            listeners.add(userCallback)
        }
        // The audio route sync and missed-call delivery happen only for a callback that reports
        // itself active.
        if (userCallback.isCallActive()) {
            val audioDevice = AudioRouteManager.getInstance().audioDevice
            if (audioDevice != null) {
                // Pushes the audio device currently known to AudioRouteManager, so the new
                // callback starts with the correct route.
                callEngine.onAudioRouteChanged(audioDevice)
            }
            if (callCoordinator.callEndReasons.isNotEmpty()) {
                logWithClassTag("MissDisconnectedCall")
                userCallback.onMissDisconnectedCalls(callCoordinator.callEndReasons)
                // The report must run before clear, because the same map object is passed in.
                notifyMissedCalls(callCoordinator.callEndReasons)

                // 当前通话在其中时清除通话 ID 并重置状态
                if (callCoordinator.callEndReasons.containsKey(currentCallInfo.callId)) {
                    currentCallInfo.callId = ""
                    // Status 0 is set directly on the CallInfo, which bypasses the -103 guard in
                    // updateCallState.
                    currentCallInfo.updateCallState(0)
                }
                // Clearing makes sure each ended call is delivered only once, to the first active
                // callback that registers.
                callCoordinator.callEndReasons.clear()
                VolumeManager.restoreVolume()
            }
        }
    }

    /**
     * 通知未接来电上报
     *
     * 对未接来电进行效率埋点上报。
     */
    fun notifyMissedCalls(missDisconnectedCall: HashMap<String, CallState>) {
        for (callId in missDisconnectedCall.keys) {
            // One report is sent per missed id. Each uses the signed-in user id, the value 1, and
            // the single and audio flags of currentCallInfo rather than those of the missed call.
            ShenCeManager.reportCalleeShowIncomingCallUI(
                callId,
                getCurrentCallId(),
                1,
                currentCallInfo.isSingle,
                currentCallInfo.isAudio
            )
        }
    }

    /**
     * 注册通话相关接收器
     *
     * 注册锁屏广播、来电/未接来电回调、连接状态监听及通话观察者。
     */
    fun registerCallReceivers() {
        // Registers the screen broadcast receiver, then the status callback and IM connection
        // listener, then the call timer observer.
        registerLockScreenReceiver()
        registerMissedCall()
        registerRecordCall()
    }


    /**
     * 注销本地监听器
     */
    override fun destroy() {
        // Clears the callbacks held by the three helpers before deciding whether to stop the
        // camera.
        callEngine.clearCallbacks()
        callRequestSender.resetListeners()
        callService.clearListeners()

        // The camera is stopped only if the current call is not established, the pending id is
        // null or empty, and no meeting is running.
        if (!currentCallInfo.isEstablished() && (TextUtils.isEmpty(pendingCallInfo?.callId) && !CallApi.getRtcProvider().hasMeeting())) {
            stopCamera(false)
        }
    }

    /**
     * 注册锁屏监听
     *
     * 注册屏幕开启、关闭及解锁广播，以便在锁屏状态变化时响应。
     */
    private fun registerLockScreenReceiver() {
        // Screen on, screen off and user-present broadcasts all go to lockScreenReceiver.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        CallApi.context.registerReceiver(lockScreenReceiver, filter)
    }

    /**
     * 注册未接来电回调
     *
     * 设置来电状态回调与连接状态监听。
     */
    private fun registerMissedCall() {
        getCallClient().setStatusCallback(callEventListener)// 来电、未接来电回调
        // The same handler is also the one dismissCall uses to reset a call state after a timeout.
        RongIMClient.addConnectionStatusListener(rtcEventHandler)
    }

    /** 注册通话计时观察者 */
    private fun registerRecordCall() {
        getCallClient().addObserver(telephonyListener)
    }


    /**
     * Turns the Int upgrade-state flow into a Boolean flow by wrapping each downstream collector,
     * without using flow operators.
     */
    class CallStateFlow(
        private val upstream: Flow<Int>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(CallStateFlowCollector(collector))
        }

        class CallStateFlowCollector<T>(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<T> {
            override suspend fun emit(value: T) {
                // 状态 3 表示正在升级
                val isUpgrading = value as Int == 3
                downstream.emit(isUpgrading)
            }
        }
    }
}
