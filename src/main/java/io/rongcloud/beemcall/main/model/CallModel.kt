/*
 * Gathers the call features behind one entry point: outgoing calls, incoming-call display, the
 * background notification service and call-log refreshes. Outgoing calls enter through makeCall,
 * which stops at the first failing pre-check (rapid click, network, meeting) and then either
 * starts the call at once or asks for permissions first, ending in startCall. Incoming calls enter
 * through onCallIncoming, which prepares the RTC config on a background coroutine while
 * showIncomingCallUI picks a notification or the call page, routing through
 * handleIncomingCallSession, handleNewCallWhileActive and launchIncomingCall. The class delegates
 * CoroutineScope to GlobalScope, so its launches are tied to no screen lifecycle. startTime and
 * stopJob are shared by the service start and the delayed stop, so a delayed stop measures from
 * the most recent start.
 */
package io.rongcloud.beemcall.main.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import calllog.CallLogWithCallUsers
import call.model.CallService
import call.model.CallSession
import call.model.ConversationType
import app.callwindow.CallAlertWindowManager
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.protocol.rtc.RTCNotificationService
import com.qualatec.protocol.rtc.RTCProvider
import app.im2.CrashReporter
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logHandleEvent
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogModel
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.CallInfo
import io.rongcloud.beemcall.main.utils.CallPresenterConfig
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.PermissionHelper
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.utils.ToastHelper
import io.rongcloud.beemcall.main.view.CallActivity
import io.rongcloud.beemcall.main.view.notification.CallNotificationManager
import app.util.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rating.RateManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util5.NetworkUtils
import app.util5.PermissionUtils
import app.voip.VoipStateManager

/**
 * <p>
 *     CallModel 是一个针对CallBusinessModel和CallLogModel的业务封装类，目前CallActivity和通话记录tab相关逻辑调用入口。
 * </p>
 * 注意：
 * <ol>
 * <li>
 *     该类基于 CallBusinessModel 和 CallLogModel 进行业务逻辑的聚合和补充。
 *     CallActivity 和通话记录相关业务的所有调用都应收敛到此 CallModel，
 *     以确保调用关系的清晰和单向，避免在多个类之间发生循环依赖。
 * </li>
 * </ol>
 */
class CallModel : Taggable, CoroutineScope by GlobalScope {
    
    override val TAG: String = "BRCallModel"

    /**
     * 通话管理
     */
    private val callManager = CallBusinessModel()

    /**
     * 获取当前 CallBusinessModel 实例。
     */
    fun getCallManager() : CallBusinessModel = callManager

    /**
     * 通话记录业务模型
     */
    private val callLogModel = CallLogModel()

    

    /**
     * 获取当前 CallLogModel 实例。
     */
    fun getCallLogModel(): CallLogModel = callLogModel

    /**
     * 获取当前 CallModel2 实例。
     */
    fun getRtcController(): CallModel2 {
        // The CallBusinessModel instance is returned as its CallModel2 type, so the RTC controller
        // and the call manager are the same object.
        return callManager
    }

    /**
     * 释放 RTC 控制器。
     */
    fun releaseRtc() {
        // Destroys the shared callManager itself, so every later call through getCallManager or
        // getRtcController reaches the destroyed instance.
        getRtcController().destroy()
    }

    /**
     * 记录来电并打开通话页面。
     * 此方法在 Dispatchers.Main 上异步执行；视频来电时会同时开启摄像头。
     *
     * @param callSession 当前的通话会话信息。
     * @param context 启动活动的上下文。
     * @param joinAgain 是否是重新加入呼叫。
     * @param fromPage 来源页面标识符。
     */
    fun launchIncomingCall(
        callSession: CallSession,
        context: Context,
        joinAgain: Boolean,
        fromPage: String
    ) {
        // Runs on the main dispatcher of the GlobalScope, so the method returns before joinCall,
        // the camera start or the page launch have happened.
        launch(Dispatchers.Main) {
            CallApi.getCallBusinessModel().joinCall(callSession, joinAgain = joinAgain, fromPage = fromPage)
            // Only video calls touch the camera; audio calls go straight to opening the call page.
            if (callSession.engineInfo == RCRTCMediaType.VIDEO) {
                // Inside a running meeting the camera is started silently through the nested call
                // manager; outside a meeting startRtcCall starts it for this call id.
                if (RTCProvider.hasMeeting()) {
                    callManager.getCallManager().startCameraSilently()
                } else {
                    startRtcCall(callSession.callId)
                }
            }
            // The call page opens after joinCall, so the business model already holds the session
            // when CallActivity starts.
            CallActivity.start(context)
            this@CallModel.logWithClassTag(
                "CALLBACK_API_ON_CALL_INCOMING_CALL_INFO",
                "callInfo" to GsonUtils.toJson(CallApi.getCallBusinessModel().getCallInfo())
            )
        }
    }

    /**
     * 启动后台通话服务。
     * 动作：启动前台服务 [RTCNotificationService]。
     */
    fun  startBackgroundCallService() {
        try {
            // Cancels a pending delayed stop, so a stop queued when an earlier call ended cannot
            // shut down the service started for this call.
            stopJob?.cancel()
            // Records the start moment that stopBackgroundServiceDelayed reads to keep the service
            // alive for at least five seconds.
            startTime = System.currentTimeMillis()
            val context = CallApi.context
            // This activity intent is passed to the service as the "MeetingIntent" extra, with the
            // "ServiceType" extra set to "call".
            val intent = Intent(context, CallActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setPackage(context.packageName)
            }
            val serviceIntent = Intent(context, RTCNotificationService::class.java)
                .putExtra("MeetingIntent", intent)
                .putExtra("ServiceType", "call")

            val sdkInt = Build.VERSION.SDK_INT
            logWithClassTag("startBackgroundService", "skdInt" to "$sdkInt")

            // From Android O onward a service started from the background must be started as a
            // foreground service, so the call goes through startForegroundService there.
            if (sdkInt >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (e: Exception) {
            // Any failure to start the service is caught and sent to the business log and
            // CrashReporter, so it never reaches the caller.
            e.printStackTrace()
            // 业务关键日志
            val errorStr = Log.getStackTraceString(e)
            logWithClassTag("startBackgroundServiceError", "error" to errorStr)
            CrashReporter.log(errorStr)

        }
    }

    /**
     * Timestamp in milliseconds of the last service start, or 0 if the service was never started.
     */
    private var startTime: Long = 0L
    /**
     * The pending delayed-stop coroutine, or null; both the start and the delayed stop cancel it
     * before going on.
     */
    private var stopJob: Job? = null

    /**
     * 延迟停止后台通话服务。
     * 通话结束后，在服务启动满 5 秒后停止服务。
     */
    fun stopBackgroundServiceDelayed() {
        try {
            // Cancels an earlier pending stop, so repeated calls leave only one stop job queued.
            stopJob?.cancel()
            stopJob = launch(Dispatchers.Main) {
                // 确保服务至少运行 5 秒
                delay(5_000 - (System.currentTimeMillis() - getStartTime()))
                CallApi.context.stopService(
                    Intent(
                        CallApi.context,
                        RTCNotificationService::class.java
                    )
                )
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 在新的通话请求时处理当前已有活跃通话的情况。
     * @param callSession 新的来电通话信息。
     * @param joinAgain 是否是重新加入呼叫。
     * @param fromPage 来源页面标识符。
     * @param context 当前上下文。
     */
    private suspend fun handleNewCallWhileActive(
        callSession: CallSession,
        joinAgain: Boolean,
        fromPage: String,
        context: Context
    ) {
        // Cases are checked in order, so a showing alert window wins even when CallActivity is
        // alive.
        when {
            CallAlertWindowManager.isWindowShowing() -> {
                // The call page is brought up unless it is both alive and resumed, before the
                // alert window is removed.
                if (!CallApi.isCallActivityAlive() || !CallApi.isCallActivityResumed()) {
                    callSession.logSessionEvent(
                        CallTraceTags.onNewCallIncoming(),
                        "CallAlertWindowManager.isWindowShowing()" to "true"
                    )
                    CallActivity.start(CallApi.context)
                }

                CallAlertWindowManager.destroyWindow()
                // A 500 ms pause comes between destroying the alert window and restoring the
                // session into the business model.
                delay(500)
                CallApi.getCallBusinessModel().restoreCallSession(callSession, joinAgain, fromPage)
            }
            // 情况1：CallActivity在后台，Activity还存活 - 直接显示CallActivity
            CallApi.isCallActivityAlive() -> {
                // An alive but not resumed page is brought to the front; a resumed page only gets
                // its session restored.
                if (!CallApi.isCallActivityResumed()) {
                    callSession.logSessionEvent(CallTraceTags.onNewCallIncoming(), "callActivityIsResume" to "false")
                    CallActivity.start(CallApi.context)
                }
                CallApi.getCallBusinessModel().restoreCallSession(callSession, joinAgain, fromPage)
            }
            // 情况2：CallActivity已关闭（不存活） - 重新启动CallActivity
            else -> {
                callSession.logSessionEvent(CallTraceTags.onNewCallIncoming(), "callActivityIsSurvive" to "false")
                // With no live call page the full launch path runs: joinCall, camera start for
                // video, and a fresh CallActivity.
                launchIncomingCall(callSession, context, joinAgain, fromPage)
            }
        }
        // Logged after each branch, so the alive and resumed flags show the state after the page
        // may have been started.
        logWithClassTag(
            "CALLBACK_API_ON_NEW_CALL_INCOMING",
            "callActivityIsSurvive" to CallApi.isCallActivityAlive().toString(),
            "callActivityIsResume" to CallApi.isCallActivityResumed().toString(),
            "callSession" to GsonUtils.toJson(callSession)
        )
    }

    private fun startRtcCall(callId: String) {
        // Starts the camera through the call manager for the given call id, with the second
        // argument set to true.
        callManager.startCamera(callId, true)
    }

    /**
     * 启动外呼流程。
     * 动作：本机没有通话时保存呼叫参数并打开通话页面，否则提示本机已有通话。
     */
    fun startCall(context: Activity, startParams: StartCallParams, isAutoFinish: Boolean) {
        // 检查本机是否已在通话中
        val localHasCall = !CallApi.getCallBusinessModel().isCallBusy()

        // The pre-check result is logged under the same flag name that selects the branch below.
        startParams.logHandleEvent(CallTraceTags.preCheckStateLocalBeemcall(), "localBeem" to localHasCall.toString())

        // Parameters are stored before the RTC config and before the camera starts, then the call
        // page opens last.
        if (!localHasCall) {
            // 将 StartCallParams 保存到 CallBusinessModel 的上下文中
            CallApi.getCallBusinessModel().startCall(startParams)
            // The RTC config is set up according to whether a meeting is running, after the start
            // parameters have been saved.
            callManager.initRtcConfig(CallApi.getRtcProvider().hasMeeting())
            
            // Only video calls start the camera before the call page opens.
            if (startParams.mediaType == RCRTCMediaType.VIDEO) {
                this.startRtcCall("")
            }

            // Reporting
            logByCallId(CallTraceTags.callFlowStep(), arrayOf())
            logByCallId(CallTraceTags.callPageOpen(), arrayOf())
            CallActivity.start(context)

            // User Action
            this@CallModel.logWithClassTag(
                CallPresenterConfig.makeCallAction,
                "callInfo" to GsonUtils.toJson(CallApi.getCallBusinessModel().getCallInfo())
            )
            
        } else {
            // The refused branch logs a flow step and a failure reason and shows a toast; no call
            // state is saved.
            startParams.logHandleEvent(CallTraceTags.callFlowStep())
            startParams.logHandleEvent(CallTraceTags.startCallFailed(), "reason" to "has local beem call")
            ToastHelper.showToast(CallApi.context.getString(R.string.tips_has_call_self_devices))
        }
        // The launching activity is finished on both branches, and after CallActivity.start on the
        // starting branch.
        if (isAutoFinish) {
            context.finish()
        }
    }

    /**
     * 请求呼叫权限。
     * 动作：记录缺少的相机/麦克风权限，然后请求权限，全部授予后继续外呼。
     */
    private fun requestCallPermissions(
        activity: FragmentActivity,
        startParams: StartCallParams,
        isContactStart: Boolean,
        isAutoFinish: Boolean,
        isAudio: Boolean
    ) {

        // Example: for a video call with the camera granted but the microphone missing, the reason
        // is "Mic is not permission"; for an audio call the mic reason is always chosen.
        val permissionStr = if (startParams.mediaType != RCRTCMediaType.AUDIO &&
            !PermissionHelper.requireInstance().hasPermission(CallApi.context, Manifest.permission.CAMERA)
        ) {
            "Camera is not permission"
        } else {
            "Mic is not permission"
        }
        // Only reached when the required permissions are not all granted, so "hasPermission" is
        // logged as false.
        startParams.logHandleEvent(CallTraceTags.preCheckStatePermission(), "hasPermission" to "false", "reason" to permissionStr)

        // A caller-start failure is reported with the permission reason before the permission
        // request is shown.
        ShenCeManager.reportConnectionSingleExceptionTrack(
            startParams.clientSessionId,
            CurrentUserLoader.getUserSync().userId,
            ShenCeManager.getFirstContactId(startParams),
            "caller_start_failed",
            permissionStr
        )
        
        // The permission list depends on isAudio, matching the list that checkPermissionAndStart
        // tested.
        PermissionUtils.requestPermissions(
            activity,
            PermissionHelper.requireInstance().getRequiredPermissions(isAudio).toTypedArray(),
            object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                // Only onAllGranted is overridden, so the outgoing flow resumes only when every
                // requested permission is granted.
                override fun onAllGranted() {
                    startCallWithPermission(activity, startParams, isContactStart, isAutoFinish)
                }
            }
        )
    }


    /**
     * 显示来电 UI，根据应用程序状态选择显示来电浮窗通知还是处理来电页面，并启动铃声。
     * 动作：
     * 1. 根据屏幕状态、后台状态和弹窗显示情况决定走通知还是来电页面。
     * 2. 根据 `joinAgain` 标志记录重新加入呼叫事件或启动铃声。
     * 3. 打印后台、亮屏、弹窗显示状态等日志。
     *
     * @param joinAgain 表示用户是否再次加入来电。
     * @param callSession 呼叫会话信息。
     * @param context 应用程序上下文，用于启动通话页面。
     * @param fromPage 来源页面标识符。
     */
    private suspend fun showIncomingCallUI(
        joinAgain: Boolean,
        callSession: CallSession,
        context: Context,
        fromPage: String
    ) {
        // The three states are read once here and drive the choice; the log further down reads the
        // window and dialog states again.
        val isScreenOn: Boolean = CallApi.isScreenOn()
        val backGround = CallApi.isBackground()
        val isAlertWindowShowing = CallAlertWindowManager.isWindowShowing()
        val isLabelDialogShowing = RateManager.hasDialogShowing()
        // Example: screen on, app in the foreground and no rating dialog gives false and opens the
        // call page; screen off gives true whatever else holds; background with the alert window
        // showing gives false.
        val gotoNotification = !isScreenOn ||
                isLabelDialogShowing ||
                (backGround && !isAlertWindowShowing)

        logTextWithTag("showIncomingCallUI gotoNotification:$gotoNotification")

        // 根据条件显示来电通知或处理来电页面
        if (gotoNotification) {
            // The notification path also joins or restores the session and starts the camera for
            // video, inside showFloatWindow.
            showFloatWindow(callSession)
        } else {
            handleIncomingCallSession(callSession, joinAgain, context, fromPage)
        }

        // 记录重新加入呼叫事件（如果需要）
        if (joinAgain) {
            if (callSession.engineInfo == RCRTCMediaType.AUDIO) {
                ShenCeManager.reportAudioCallRedial(callSession.callId)
            } else {
                ShenCeManager.reportVideoCallRedial(callSession.callId)
            }
        }

        // 启动铃声（如果不重新加入呼叫）
        if (!joinAgain && (gotoNotification || !callManager.hasActiveSession())) {
            // The incoming ring uses the session's inviteUserId as the target and marks the call
            // as incoming.
            PlayRingingManager.beginRinging(
                CallInfo(
                    outgoing = false,
                    isAudio = callSession.engineInfo == RCRTCMediaType.AUDIO,
                    targetId = callSession.config.inviteUserId,
                    callId = callSession.callId
                )
            )
        }

        // 打印界面状态和铃声判断的日志信息
        callSession.logSessionEvent(CallTraceTags.showIncomingCallUi(),
            "backGround" to "$backGround",
            "screenOn" to "$isScreenOn",
            "AlertWindowIsShowing" to "${CallAlertWindowManager.isWindowShowing()}",
            "LabelDialogIsShowing" to "${RateManager.hasDialogShowing()}",
            "gotoNotification" to "$gotoNotification"
        )

        // A flow-step marker is logged last, after the UI choice and ringing have been made.
        callSession.logSessionEvent(CallTraceTags.callFlowStep())
    }

    /**
     * 检查是否存在其他活跃的通话。
     *
     * @param callSession 当前通话的会话详情，用于与现有会话进行对比。
     * @return Boolean 如果存在其他活跃的通话且与当前会话不同，返回 true，否则返回 false。
     */
    private fun isOtherCallActive(callSession: CallSession): Boolean {
        // True only when a local user exists and is in a different call; a null local user or the
        // same call id gives false.
        return (CallService.getInstance().getLocalUser() != null &&
                (CallService.getInstance().getLocalUser().callId != callSession.callId))
    }

    /**
     * 显示来电浮窗通知。
     * 动作：
     * 1. 如果已有其他活跃通话，按新来电交给业务模型处理，否则按普通来电记录。
     * 2. 视频来电时开启摄像头。
     * 3. 通过 [CallNotificationManager] 显示来电通知并记录日志。
     *
     * @param callSession 当前来电会话的详细信息。
     */
    private suspend fun showFloatWindow(
        callSession: CallSession
    ) {
        // The same check decides both the session handling and the hasCall flag passed to the
        // notification.
        val hasCall = isOtherCallActive(callSession)
        if (hasCall) {
            // A second call is restored into the business model rather than joined, both with
            // "push_page" as the source page.
            CallApi.getCallBusinessModel().restoreCallSession(callSession, false, "push_page")
        } else {
            CallApi.getCallBusinessModel().joinCall(callSession, fromPage = "push_page")
        }
        // On this path the camera is started through startRtcCall even during a meeting, unlike
        // launchIncomingCall, which starts it silently inside a meeting.
        if (callSession.engineInfo == RCRTCMediaType.VIDEO) {
            startRtcCall(callSession.callId)
        }
        // 显示来电通知
        CallNotificationManager.showIncomingCall(
            callSession = callSession,
            hasCall = hasCall
        )

        // The log records whether notification permission is held, which shows whether the
        // incoming notification could be displayed.
        logWithClassTag(
            "CALLBACK_API_ON_CALL_INCOMING_FLOAT_WINDOW",
            "hasCall" to "$hasCall",
            "hasPermission" to CallNotificationManager.hasPermission().toString(),
            "callSession" to GsonUtils.toJson(callSession)
        )
    }


    /**
     * Outgoing call entry: each pre-check below returns true to end the flow, so later checks and
     * the call start run only when all earlier ones pass.
     */
    fun makeCall(
        context: FragmentActivity,
        startParams: StartCallParams,
        isAutoFinish: Boolean,
        isContactStart: Boolean
    ) {
        // Repeated taps within the rapid-click window keyed "makeCall" are ignored before anything
        // is logged or reported.
        if (MultiClickUtil.isRapidClick("makeCall")) return

        // Parameters are reported before any pre-check, so refused attempts are still traced.
        reportCallParams(startParams)

        if (handleNetworkUnavailable(startParams, isContactStart, context)) return

        if (handleMeetingInProgress(startParams, context, isContactStart)) return

        checkPermissionAndStart(context, startParams, isContactStart, isAutoFinish)
    }


    // ====================== 抽离的功能函数 ======================
    /**
     * 上报呼叫参数
     */
    private fun reportCallParams(startParams: StartCallParams) {
        // Both "userId" and "callingUserId" carry the current user id read from CurrentUserLoader.
        startParams.logHandleEvent(CallTraceTags.startCallParams(), "startParams" to startParams.toJsonString())
        startParams.logHandleEvent(
            CallTraceTags.userInfo(),
            "userId" to CurrentUserLoader.getUserSync().userId,
            "callingUserId" to CurrentUserLoader.getUserSync().userId
        )
        startParams.logHandleEvent(CallTraceTags.startCall())
        ShenCeManager.apply {
            // Private conversations are reported as a single-call request click; every other
            // conversation type goes to the group report.
            if (startParams.callType == ConversationType.PRIVATE) {
                reportConnectionSingleRequestClick(startParams)
            } else {
                reportGroupConnectionVideoOrAudioClick(startParams)
            }
        }
    }


    /**
     * 检查网络并判断能否呼叫
     */
    fun checkNetworkAndCheckState(context: Activity, callback: (allow: Boolean) -> Unit) {
        // Without a network the toast is shown and false is delivered on the main thread without
        // asking the call manager.
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(CallApi.context.getString(R.string.rc_voip_network_unstable))
            launch(Dispatchers.Main) { callback(false) }
            return
        }

        // A launch with no dispatcher on GlobalScope runs on Dispatchers.Default, so runCallAction
        // is called off the main thread.
        launch {
            callManager.runCallAction(
                context = context,
                callback = object : ResultCallback2 {
                    // Errors deliver false on the main thread and are logged with their code and
                    // message.
                    override fun onError(errorCode: Int?, errorMessage: String?) {
                        launch(Dispatchers.Main) { callback(false) }
                        this@CallModel.logWithClassTag(
                            "checkStateForMeetingOrOldCall",
                            "errorCode" to "$errorCode",
                            "errorMessage" to "$errorMessage"
                        )
                    }

                    // onSuccess does nothing; true is delivered only by the trailing block below.
                    override fun onSuccess(openwin: Boolean) {}
                },
                isOutCall = false
            ) {
                // When runCallAction runs this block, the Observable moves the true result onto
                // the Android main thread.
                Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { callback(true) }
            }
        }
    }


    /**
     * 网络不可用处理
     */
    private fun handleNetworkUnavailable(
        startParams: StartCallParams,
        isContactStart: Boolean,
        context: Activity,
    ): Boolean {
        val isNetAvailable = NetworkUtils.isConnected()
        startParams.logHandleEvent(CallTraceTags.preCheckStateNetwork(), "netWorkAvailable" to "$isNetAvailable")

        // On failure the toast and the failure report come first, then the flow is ended by
        // returning true.
        if (!isNetAvailable) {
            ToastHelper.showToast(CallApi.context.getString(R.string.rc_voip_network_unstable))
            ShenCeManager.reportConnectionSingleExceptionTrack(
                startParams.clientSessionId,
                CurrentUserLoader.getUserSync().userId,
                ShenCeManager.getFirstContactId(startParams),
                "caller_start_failed",
                "Network error"
            )
            // Only a flow started from contacts finishes its screen; other screens stay open.
            if (isContactStart) context.finish()
            return true
        }
        return false
    }


    /**
     * 会议进行中处理
     */
    private fun handleMeetingInProgress(
        startParams: StartCallParams,
        context: Activity,
        isContactStart: Boolean
    ): Boolean {
        // A running meeting blocks a new outgoing call with the same message as a busy device.
        val hasMeeting = CallApi.getRtcProvider().hasMeeting()
        startParams.logHandleEvent(CallTraceTags.preCheckStateMeeting(), "hasMeeting" to "$hasMeeting")

        if (hasMeeting) {
            ShenCeManager.reportConnectionSingleExceptionTrack(
                startParams.clientSessionId,
                CurrentUserLoader.getUserSync().userId,
                ShenCeManager.getFirstContactId(startParams),
                "caller_start_failed",
                "In call or meeting"
            )
            ToastHelper.showToast(context.getString(R.string.tips_has_call_self_devices))
            // As with the network check, only a contact-started screen is finished.
            if (isContactStart) context.finish()
            return true
        }
        return false
    }

    /**
     * 权限检测入口
     */
    private fun checkPermissionAndStart(
        context: FragmentActivity,
        startParams: StartCallParams,
        isContactStart: Boolean,
        isAutoFinish: Boolean
    ) {
        val isAudio = startParams.mediaType == RCRTCMediaType.AUDIO
        // If every required permission is already granted the call starts at once; otherwise
        // requestCallPermissions asks and resumes through the same startCallWithPermission.
        if (PermissionUtils.isGranted(context, *PermissionHelper.requireInstance().getRequiredPermissions(isAudio).toTypedArray())) {
            startCallWithPermission(context, startParams, isContactStart, isAutoFinish)
        } else {
            requestCallPermissions(context, startParams, isContactStart, isAutoFinish, isAudio)
        }
    }

    /**
     * 经过权限检查允许后执行外呼操作
     */
    private fun startCallWithPermission(
        activity: FragmentActivity,
        startParams: StartCallParams,
        isContactStart: Boolean,
        isAutoFinish: Boolean
    ) {
        // startCallFromActivity (a carrier call) returning true ends the outgoing flow, and a contact-started screen is
        // finished.
        if (CallApi.getCallBusinessModel().startCallFromActivity(activity, startParams)) {
            if (isContactStart) activity.finish()
            return
        }
        // "hasPermission" true is logged only after the carrier check, so carrier calls never
        // reach this log.
        startParams.logHandleEvent(CallTraceTags.preCheckStatePermission(), "hasPermission" to "true")
        // isContactStart stops here; startCall finishes the screen only according to isAutoFinish.
        startCall(activity, startParams, isAutoFinish)
    }

    /**
     * 获取后台通话服务的启动时间。
     *
     * @return 启动时间戳（毫秒），如果未启动则返回0
     */
    fun getStartTime(): Long {
        // Read by stopBackgroundServiceDelayed to work out how much of the five-second minimum
        // remains.
        return this.startTime
    }

    /**
     * 刷新通话记录列表。
     *
     * 此方法会在CallModel的协程作用域中异步执行通话记录的刷新操作。
     *
     * @param reason 刷新原因
     */
    fun refreshCallLogs(reason: String?) {
        // Runs on the default dispatcher of GlobalScope and returns before the refresh completes;
        // the reason argument is not passed on.
        launch {
            getCallLogModel().refresh()
        }
    }

    /**
     * 刷新通话记录场景下的新增通话列表。
     *
     * 此方法会在CallModel的协程作用域中异步执行场景化通话记录的刷新操作。
     *
     * @param conversationId 会话ID，用于指定要刷新的场景
     */
    fun refreshCallLogScene(conversationId : String) {
        launch {
            // Same fire-and-forget pattern as refreshCallLogs, scoped to one conversation id.
            getCallLogModel().refreshScene(conversationId)
        }
    }

    /**
     * 获取通话记录列表
     * @return 通话记录信息列表
     */
    fun getCallRecords(): List<CallLogWithCallUsers> {
        // Returns whatever records CallLogModel holds now, so a refresh that is still running is
        // not awaited.
        return getCallLogModel().getCallRecords()
    }

    /**
     * 处理来电：包括来电监听处理和CallModel相关的业务上下文设置。
     *
     * @param context The context to start the activity.
     * @param callSession The call session information.
     * @param joinAgain Whether to rejoin the call.
     * @param fromPage The source page for the call.
     */
    fun onCallIncoming(
        context: Context,
        callSession: CallSession,
        joinAgain: Boolean,
        fromPage: String
    ) {
        // Rejoining a video call first releases the earlier call resources before the session is
        // set up again.
        if (joinAgain && callSession.engineInfo == RCRTCMediaType.VIDEO) {
            CallApi.getCallBusinessModel().releaseCallResources()
        }
        callSession.logSessionEvent(
            CallTraceTags.voipInvite()
        )
        RTCProvider.meetingCallState(3)
        // 配置VoIP状态管理器
        if (!CallApi.getRtcProvider().hasMeeting()) {
            // The VoIP call state is started only when no meeting is running.
            VoipStateManager.selectVoipType(VoipStateManager.VoipType.CALL).onVoipStart()
        }

        // The outer coroutine runs on the main thread; the RTC setup is launched as a child on
        // Dispatchers.Default and is not awaited.
        launch(Dispatchers.Main) {
            launch(Dispatchers.Default) {
                // 初始化 RTC 配置并记录耗时
                val callTime = System.currentTimeMillis()
                val hasMeeting = CallApi.getRtcProvider().hasMeeting()
                callManager.initRtcConfig(hasMeeting, callSession.callId)
                // Call state is cleared before the new call time is stored, so the time belongs to
                // this incoming call.
                callManager.clearCallState()
                callManager.updateCallTime(System.currentTimeMillis())

                this@CallModel.logTextWithTag("initRtcConfig cost ${ System.currentTimeMillis() - callTime } ms")
            }
            // Runs right after the child launch, so UI selection and the RTC config setup can
            // overlap.
            showIncomingCallUI(joinAgain, callSession, context, fromPage)
        }

    }

    /**
     * 处理来电会话：已有其他通话时按新来电处理，否则显示或启动全屏来电页面。
     *
     * @param callSession 来电的会话信息
     * @param joinAgain 是否为重新加入（从通知栏返回）
     * @param context 上下文，用于启动新的活动
     * @param fromPage 来源页面标识
     */
    private suspend fun handleIncomingCallSession(
        callSession: CallSession,
        joinAgain: Boolean,
        context: Context,
        fromPage: String
    ) {
        // Logs whether any local call exists and its call id, an empty string when there is none.
        logWithClassTag(
            "CALLBACK_BUSINESS_IS_CALL_ACTIVE",
            "isCallActive" to (CallService.getInstance().getLocalUser() != null).toString(),
            "activeCallId" to (CallService.getInstance().getLocalUser()?.callId ?: "")
        )
        // 已有其他通话在进行时，按新来电处理
        if (isOtherCallActive(callSession)) {
            // A different active call sends the invite through the three-case handling of a new
            // call while busy.
            handleNewCallWhileActive(callSession, joinAgain, fromPage, context)
            return
        }
        // 没有其他通话：通话页面存活则直接显示，否则重新启动通话页面
        if (CallApi.isCallActivityAlive()) {
            if (!CallApi.isCallActivityResumed()) {
                CallActivity.start(CallApi.context)
            }
            CallApi.getCallBusinessModel().restoreCallSession(callSession, joinAgain, fromPage)
        } else {
            // With no live call page the full launch runs, which joins the call and opens a fresh
            // CallActivity.
            launchIncomingCall(callSession, context, joinAgain, fromPage)
        }
        logWithClassTag(
            "CALLBACK_API_ON_CALL_INCOMING",
            "callActivityIsSurvive" to CallApi.isCallActivityAlive().toString(),
            "callActivityIsResume" to CallApi.isCallActivityResumed().toString(),
            "callSession" to GsonUtils.toJson(callSession)
        )
    }
}
