/*
 * Runs the checks that gate starting a call and then either reports an error, asks the user to
 * confirm, or runs the caller's `block`. `startCall` applies three checks in order: a local active
 * session, the account's call state on other devices, and whether the current room is in use. The
 * first failing check ends the attempt. The suspend helpers wrap callback-based client queries in
 * a `CompletableDeferred`, so a coroutine can await their single result. Dialogs are launched on
 * the main dispatcher from this class's own scope. Analytics through `ShenCeManager` are sent only
 * while the current call info reports itself established.
 */
package io.rongcloud.beemcall.main.model

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import dialog.AlertDialogBuilder
import app.callback2.ValueListener
import app.callwindow.CallAlertWindowManager
import dialog.TipsDialog
import call.model.CallErrorCode
import call.model.CallRoomInfo
import call.model.CallSession
import call.model.CallUserStatus
import call.model.HasCallStatus
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo
import com.qualatec.protocol.common.CommonProvider
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.logTaskStateByCallId
import io.rongcloud.beemcall.logHandleEvent
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.measureSuspendTime
import io.rongcloud.beemcall.startTask
import java.util.HashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 处理业务发起的时候的校验工作
 */
class CallBusinessManager(
    private val callBusinessModel: CallBusinessModel,
) : Taggable, CoroutineScope {
    override val TAG: String = "CallBusinessModel"
    /**
     * Coroutines launched from this scope run one at a time on a single background thread unless
     * they switch dispatcher, as `launchHasCallDialog` does. The `SupervisorJob` keeps one failing
     * child from cancelling the others.
     */
    private val coroutineCtx = Executors.newSingleThreadExecutor()
        .asCoroutineDispatcher() + SupervisorJob()
    private val listenerMap = HashMap<String, ResultCallback2>()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx

    /**
     * 开始通话，包括校验，最后调用到通话界面
     */
    suspend fun startCall(
        context: Activity,
        callback: ResultCallback2,
        isOutCall: Boolean,
        block: () -> Unit
    ) {
        // 判断当前用户账号是否已经在呼叫或者通话中
        if (checkCallActive(isOutCall, context, callback)) {
            // `checkCallActive` has already called `callback.onError`, so returning here simply
            // ends the attempt without running `block`.
            return
        }
        // 判断当前账号资源是否已经在一台设备上呼叫或者通话中
        var currCallState: HasCallStatus = HasCallStatus.NO_EXISTING_CALL
        // The lambda's Boolean becomes `hasCall`, and it is true for any state other than
        // `NO_EXISTING_CALL`. `currCallState` is a captured var so that the exact state is still
        // available to the `when` below.
        val hasCall = measureSuspendTime("hasCall") {
            val task = startTask(CallTraceTags.preCheckOnUiStateRemoteBeemCall(), arrayOf())
            // This awaits the model's remote query rather than this class's own
            // `waitForIncomingCall`.
            currCallState = callBusinessModel.waitForIncomingCall()
            logTaskStateByCallId(false, task, "currCallState" to currCallState.toString())
            currCallState != HasCallStatus.NO_EXISTING_CALL
        }
        if (hasCall) {
            // 有通话
            logWithClassTag("ACTION_START_CALL", "isActive" to "false")
            // `CALLING` reports an error only, while `ON_CALL` offers a dialog whose OK button
            // still runs `block`. Any other non-empty state matches the empty branch, so neither
            // the callback nor `block` is invoked.
            when (currCallState) {
                HasCallStatus.CALLING -> {
                    notifyCallingOnOtherDevice(context, callback)
                }

                HasCallStatus.ON_CALL -> {
                    launchHasCallDialog(context, callback, block)
                }

                else -> {
                }
            }
            // Once a call exists elsewhere, `startCall` never runs `block` directly; only the
            // dialog's OK path can run it.
            return
        }
        // 判断当前通话房间是否已经在使用
        val roomId = callBusinessModel.getCurrentCallInfo2().callId
        // This asks whether the room of the current call info is already active, independent of
        // the per-account state checked above.
        val hasAllRemoteCall = callBusinessModel.isCallActive(roomId)
        // The room-check trace is recorded only for outgoing calls, matching the local-session
        // trace in `checkCallActive`.
        if (isOutCall) {
            logByCallId(CallTraceTags.preCheckOnUiStateRemoteRtcRoom(), arrayOf("hasAllRemoteCall" to hasAllRemoteCall.toString()))
        }
        // A busy room gets the same confirm dialog as an `ON_CALL` state, so the user can still
        // proceed through OK.
        if (hasAllRemoteCall) {
            // 有人在通话中
            launchHasCallDialog(context, callback, block)
            return
        }
        // Reached only when all three checks pass, and `block` then runs on the caller's
        // coroutine.
        block()
    }

    /**
     * 存在运营商电话时提示用户
     */
    fun handleCarrierCall(
        activity: Activity,
        startParams: StartCallParams
    ): Boolean {
        // True only when a usable SIM is present and a carrier call is off-hook or ringing. In
        // that case the dialog is shown and the same flag is returned to the caller.
        val isCarrierCall = isCarrierCall()
        startParams.logHandleEvent(
            CallTraceTags.preCheckStateCarrier(),
            "isCarrierCall" to isCarrierCall.toString()
        )
        if (isCarrierCall) {
            showSelfDeviceDialog(activity)
            // The analytics event is reported only for an established current call, with reason
            // "Telecom phone".
            if (callBusinessModel.getCurrentCallInfo2().isEstablished()) {
                ShenCeManager.reportConnectionSingleRequestClickResult(
                    callBusinessModel.getCurrentCallInfo2().recordId,
                    callBusinessModel.getCurrentCallInfo2().isAudio,
                    false,
                    "Telecom phone",
                    callBusinessModel.getCurrentCallId(),
                    ShenCeManager.getFirstContactId(startParams)
                )
            }
        }
        return isCarrierCall
    }


    fun checkCallActive(
        isOutCall: Boolean,
        context: Activity,
        callback: ResultCallback2
    ): Boolean {
        if (isOutCall) {
            // Only outgoing attempts are traced. `hasActiveSession` is read again for the actual
            // decision below.
            logByCallId(CallTraceTags.preCheckOnUiStateLocalBeemCall(), arrayOf("isCallActive" to callBusinessModel.hasActiveSession().toString()))
        }
        // If a local session exists, the callback receives code 100 with "currHasCall" and the
        // method returns true so that the caller stops.
        if (callBusinessModel.hasActiveSession()) {
            // 有通话
            callback.onError(100, "currHasCall")
            if (callBusinessModel.getCurrentCallInfo2().isEstablished()) {
                ShenCeManager.reportConnectionSingleRequestClickResult(
                    callBusinessModel.getCurrentCallInfo2().recordId,
                    callBusinessModel.getCurrentCallInfo2().isAudio,
                    false,
                    "In call or meeting",
                    callBusinessModel.getCurrentCallId(),
                    callBusinessModel.getCurrentCallInfo2().memberList.value.let {
                        // The reported contact is `memberList[1].userId`. For example, a
                        // two-member list yields the second member's id, and a one-member or empty
                        // list yields "".
                        if (it.size > 1) it[1].userId else ""
                    }
                )
            }
            return true
        }
        return false
    }

    suspend fun waitForIncomingCall(): HasCallStatus {
        logWithClassTag(
            "CALLBACK_API_ON_CALL_INCOMING",
            "hasCall" to "start request"
        )
        // The deferred is completed by whichever listener method fires first, and `await` suspends
        // until that happens.
        val deferred = CompletableDeferred<HasCallStatus>()
        callBusinessModel.getCallClient().queryHasCall(
            object : ValueListener<HasCallStatus>() {
                override fun onData(data: HasCallStatus?) {
                    logWithClassTag(
                        "CALLBACK_API_ON_CALL_INCOMING",
                        "hasCall" to data.toString()
                    )
                    // A null payload maps to `NO_EXISTING_CALL`, as does any error in `onResult`.
                    // A failed query therefore lets the start sequence continue.
                    deferred.complete(
                        data
                            ?: HasCallStatus.NO_EXISTING_CALL
                    )
                }

                override fun onResult(
                    errorCode: CallErrorCode
                ) {
                    deferred.complete(HasCallStatus.NO_EXISTING_CALL)
                }
            })
        return deferred.await()
    }

    /**
     * 获取通话详情
     */
    suspend fun fetchCallViewInfo(
        callId: String,
        callback: ValueListener<CallSession>?
    ): CallSession? {
        val deferred = CompletableDeferred<CallSession?>()
        // On failure, the optional callback receives the error code and the method returns null.
        // On success, the session is only returned and the callback is not notified.
        callBusinessModel.getCallClient().fetchCallInfo(
            callId,
            object : ValueListener<CallSession>() {
                override fun onResult(errorCode: CallErrorCode) {
                    callback?.onResult(errorCode)
                    deferred.complete(null)
                }

                override fun onData(data: CallSession) {
                    deferred.complete(data)
                }
            })
        return deferred.await()
    }

    suspend fun fetchRoomId(): String {
        val deferred = CompletableDeferred<String>()
        // Resolves to the first joined room's id. A null list, an empty list or a failure all
        // resolve to "".
        callBusinessModel.getCallClient().getDeviceList(object :
            IRCRTCResultDataCallback<Array<RCRTCJoinedRoomInfo>>() {
            override fun onSuccess(data: Array<RCRTCJoinedRoomInfo>?) {
                deferred.complete(
                    if (!data.isNullOrEmpty()) {
                        data[0].roomId
                    } else {
                        ""
                    }
                )
            }

            override fun onFailed(errorCode: RTCErrorCode) {
                deferred.complete("")
            }
        })
        return deferred.await()
    }

    suspend fun hasActiveCallRecord(roomId: String): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        callBusinessModel.getCallClient().queryCallList(
            object : ValueListener<List<CallRoomInfo>>() {
                // A query failure is logged and treated as "no other active record".
                override fun onResult(
                    errorCode: CallErrorCode
                ) {
                    logWithClassTag(
                        TAG, "getCurrentUserHasNotEndedCallRecords" to "failed",
                        "errorCode" to errorCode.toString()
                    )
                    deferred.complete(false)
                }

                override fun onData(
                    data: List<CallRoomInfo>
                ) {
                    logWithClassTag(
                        TAG, "getCurrentUserHasNotEndedCallRecords" to "success",
                        "data" to data.toJsonString()
                    )
                    // This drops every record whose status is in the listed ended, missed or
                    // idle-type set, which keeps only records still in progress.
                    val filter = data.filter {
                        it.getStatus() !in setOf(
                            CallUserStatus.NONE,
                            CallUserStatus.BUSY_LINE_RINGING,
                            CallUserStatus.BUSY_LINE_WAIT,
                            CallUserStatus.NO_ANSWER,
                            CallUserStatus.MISSED,
                            CallUserStatus.CANCELED,
                            CallUserStatus.DECLINED,
                            CallUserStatus.ERROR,
                            CallUserStatus.IDLE,
                        )
                    }
                    // 存在与给定 id 不同的未结束通话记录
                    val hasCurrCall = filter.any { it.getCallId() != roomId }
                    deferred.complete(hasCurrCall)
                }
            }
        )
        return deferred.await()
    }

    /**
     * 校验是否有运营商来电
     */
    fun isCarrierCall(): Boolean {
        // The SIM counts as present unless it is absent, not ready or permanently disabled. The
        // call counts only if it is off-hook or ringing, so an idle phone returns false.
        val telephonyManager =
            CallApi.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telephonyManager.simState
        val hasSim = TelephonyManager.SIM_STATE_ABSENT != simState
                && TelephonyManager.SIM_STATE_NOT_READY != simState
                && TelephonyManager.SIM_STATE_PERM_DISABLED != simState
        val callState = telephonyManager.callState
        return hasSim
                && (TelephonyManager.CALL_STATE_OFFHOOK == callState
                || TelephonyManager.CALL_STATE_RINGING == callState)
    }

    fun canStartCall(): Boolean {
        // An attached call floating window blocks a new call regardless of the call state.
        if (CallAlertWindowManager.isWindowAttached()) {
            // 如果已经显示呼叫悬浮窗，不操作
            return false
        }
        // Otherwise, starting is allowed when `CallApi` reports no call, or when the current call
        // status is negative or exactly 101. For example, status -1 allows a start, and status 5
        // while calling blocks it.
        return !CallApi.isCalling()
                || callBusinessModel.getCurrentCallInfo2().getCallStatus() < 0
                || callBusinessModel.getCurrentCallInfo2().getCallStatus() == 101
    }

    fun clearListeners() {
        // Empties `listenerMap`, which no other shown method reads or fills.
        this.listenerMap.clear()
    }


    fun notifyCallingOnOtherDevice(context: Activity, callback: ResultCallback2) {
        // Reports code 100 with "hasCalling". Analytics are sent only for an established call,
        // using the same second-member rule as `checkCallActive`.
        callback.onError(100, "hasCalling")
        if (callBusinessModel.getCurrentCallInfo2().isEstablished()) {
            ShenCeManager.reportConnectionSingleRequestClickResult(
                callBusinessModel.getCurrentCallInfo2().recordId,
                callBusinessModel.getCurrentCallInfo2().isAudio,
                false,
                "Other device calling",
                callBusinessModel.getCurrentCallId(),
                callBusinessModel.getCurrentCallInfo2().memberList.value.let {
                    if (it.size > 1) it[1].userId else ""
                }
            )
        }
    }

    fun launchHasCallDialog(context: Activity, callback: ResultCallback2, block: () -> Unit) {
        // 提示用户：当前账号正在其他设备上呼叫中或通话中
        launch(Dispatchers.Main) {
            if (context.isFinishing) {
                return@launch
            }
            logByCallId(CallTraceTags.preCheckOnUiStateShowKick(), arrayOf("showKickDialog" to "start"))
            val dialog = TipsDialog(context)
                .setContent(context.getString(R.string.tips_has_call))
                .setOkText(context.getString(R.string.baselib_confirm))
                .setCancelText(context.getString(R.string.baselib_cancel))
                .setOkListener {
                    logByCallId(CallTraceTags.preCheckOnUiStateKick(), arrayOf("showKickDialog" to "ok"))
                    // Choosing OK runs `block`, which continues the start sequence from the main
                    // thread.
                    block()
                }.setCancelListener {
                    logByCallId(CallTraceTags.preCheckOnUiStateCancelKick(), arrayOf("showKickDialog" to "cancel"))
                    logByCallId(CallTraceTags.preCheckOnUiEnd(), arrayOf())
                    logByCallId(CallTraceTags.callEnd(), arrayOf())
                    // Choosing cancel closes the pre-check and call traces, reports code 100 with
                    // "hasCallCancelStart", and sends analytics if the call is established.
                    callback.onError(100, "hasCallCancelStart")
                    if (callBusinessModel.getCurrentCallInfo2().isEstablished()) {
                        ShenCeManager.reportConnectionSingleRequestClickResult(
                            callBusinessModel.getCurrentCallInfo2().recordId,
                            callBusinessModel.getCurrentCallInfo2().isAudio,
                            false,
                            "Canceled kick off other device",
                            callBusinessModel.getCurrentCallId(),
                            callBusinessModel.getCurrentCallInfo2().memberList.value.let {
                                if (it.size > 1) it[1].userId else ""
                            }
                        )
                    }
                }
            // Outside touches cannot dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    fun showSelfDeviceDialog(activity: Activity) {
        // This checks `isDestroyed`, unlike `launchHasCallDialog`, which checks `isFinishing`. A
        // finishing but not yet destroyed activity still gets the dialog.
        if (activity.isDestroyed) {
            return
        }
        // The message embeds the app's display name from `CommonProvider`.
        val content =
            activity.getString(
                R.string.tips_has_call_self_devices_phone,
                CommonProvider.getInstance().getDisplayAppName()
            )
        // This is a single-button confirm dialog, and its button has no listener attached here.
        val dialog = AlertDialogBuilder(activity)
            .setMessage(content)
            .setConfirmText(activity.getString(R.string.baselib_confirm))
            .init()
            .setSingleButton()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object {
    }
}
