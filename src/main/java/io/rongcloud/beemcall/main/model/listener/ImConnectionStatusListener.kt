/*
 * Reacts to IM connection status changes for the call module. Every CONNECTED event refreshes call
 * logs and updates in-progress calls through CallApi. Only the first CONNECTED event also syncs
 * call state when no current call session exists. resetCallStateAfterTimeout opens a 20-second
 * window for one callId, and during that window every status change is reported and logged under
 * that id. The window runs on this class's own single-thread scope, while onChanged reads the
 * shared callId and callFlowActive fields from the callback thread, which is why those two fields
 * are volatile.
 */
package io.rongcloud.beemcall.main.model.listener

import app.callback2.ConnectionListener
import call.model.CallErrorCode
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.utils.ShenCeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * 监听IM连接状态：首次连接成功时清理错误的通话状态，监控期间上报连接状态的变化
 */
class ImConnectionStatusListener(private val callBusinessModel: CallBusinessModel) : ConnectionStatusListener, Taggable, CoroutineScope {

    override val TAG = "IMConnectionStatusListener"

    /**
     * The single-thread dispatcher runs window coroutines one at a time, and SupervisorJob keeps a
     * failing child from cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    /**
     * Not volatile, and cleared on the first CONNECTED event, so cleanWrongCallState runs at most
     * once per listener instance from this path.
     */
    private var firstConnect = true
    @Volatile
    private var callId = ""
    @Volatile
    private var callFlowActive = false
    /**
     * Holds the open monitoring window so that a new call can cancel the previous one before
     * starting its own.
     */
    private var resetJob: Job? = null

    /**
     * A null status matches no case, but it is still reported while a window is open, because
     * status?.value.toString() yields "null".
     */
    override fun onChanged(status: ConnectionStatusListener.ConnectionStatus?) {
        when (status) {
            ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                CallApi.instance.also { callApi ->
                    callApi.callModel.refreshCallLogs(TAG + "_RongIMClient.CONNECTED")
                    // Runs inside a coroutine on CallApi's scope, so onChanged does not wait for
                    // the progress-call update to finish.
                    callApi.launch {
                        callApi.getCallLogModel().updateProgressCall(TAG + "_RongIMClient.CONNECTED")
                    }
                }
                logWithClassTag(
                    "initCallEnv",
                    "RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED isFirst" to firstConnect.toString()
                )
                if (firstConnect) {
                    firstConnect = false
                    cleanWrongCallState()
                }
            }

            else -> {

            }
        }
        // This runs for every status, not just CONNECTED, but only between the start and end of a
        // resetCallStateAfterTimeout window.
        if (callFlowActive) {
            ShenCeManager.reportCalleeReceivedPushImStateChange(callId, status?.value.toString())
            // im 网络状态变化时，打印IM 当前状态
            logByCallId(
                CallTraceTags.imStatusChange(),
                arrayOf("callId" to callId,
                "currentConnectionStatus" to RongIMClient.getInstance().currentConnectionStatus.name)
            )
        }
    }

    /**
     * 清理错误的通话状态
     */
    fun cleanWrongCallState() {
        // A live session is left alone, and syncCallState is only requested when there is none.
        // onResult is logged as failure and onClosed as success.
        val callSession = callBusinessModel.getCurrentCallSession()
        logWithClassTag(
            "cleanWrongStateCall",
            "currentCallSession" to (callSession?.toString() ?: "null")
        )
        // 如果没有通话实例，则清除通话状态
        if (callSession == null) {
            callBusinessModel.getCallClient().syncCallState(object : ConnectionListener() {
                override fun onResult(errorCode: CallErrorCode) {
                    this@ImConnectionStatusListener.logTextWithTag("cleanCurrentUserCallSession failed")
                }

                override fun onClosed() {
                    this@ImConnectionStatusListener.logTextWithTag("cleanCurrentUserCallSession success")
                }

            })
        }
    }

    /**
     * 在20秒内监控IM连接状态的变化，到期后上报监控结束
     */
    fun resetCallStateAfterTimeout(callId: String) {
        // Cancelling the old job stops it before its end report. Clearing the flag keeps onChanged
        // from reporting under the old callId until the new coroutine starts.
        resetJob?.cancel()
        callFlowActive = false
        resetJob = launch {
            // The callId is written before the flag is set to true, so a reader that sees the flag
            // as true also sees the new id.
            this@ImConnectionStatusListener.callId = callId
            callFlowActive = true
            delay(20000L)
            // Only a window that runs the full 20000 ms reaches this point, and a cancelled window
            // sends no end report.
            callFlowActive = false
            ShenCeManager.reportCalleeReceivedPushImMonitoredEnd(callId)
            this@ImConnectionStatusListener.callId = ""
        }
    }
}
