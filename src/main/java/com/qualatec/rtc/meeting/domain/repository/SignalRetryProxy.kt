/*
 * Wraps another signaling client and passes every call straight through, except sendSignal, which
 * goes through a private retry loop. The loop sends the same arguments again after a delay when
 * the error code is 30001, 30002 or 30003. The attempt count travels as a parameter, not as shared
 * state, so concurrent sends retry on their own. Retries are launched in the coroutine scope taken
 * from the retry config, which this class also delegates to.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rtc.events.RtcSignalListener
import app.rtc.events.SignalingClient

/**
 * 信令重试代理
 *
 * @description 为信令请求提供失败重试功能，其余调用直接转发给被代理的信令客户端。
 */
class SignalRetryProxy(
    private val signalManager: SignalingClient,
    private val retryConfig: RetryConfig
) : SignalingClient, CoroutineScope by retryConfig.coroutineScope {

    override fun setNotifyListener(notifyListener: RtcSignalListener) =
        signalManager.setNotifyListener(notifyListener)

    override fun joinRoomWithSignal(
        roomId: String,
        meetingData: ByteArray,
        needcallsignal: Boolean,
        callback: ResultCallback2<Unit>
    ) {
        signalManager.joinRoomWithSignal(roomId, meetingData, needcallsignal, callback)
    }


    override fun buildMeetingData(
        meetingData: ByteArray,
        callback: ResultCallback2<Pair<String, ByteArray>>
    ) {
        signalManager.buildMeetingData(meetingData, callback)
    }

    /**
     * Starts the retry chain at count zero. The caller's callback is passed down unchanged and
     * gets at most one result.
     */
    override fun sendSignal(
        targetId: String,
        signalingName: String,
        isQuery: Boolean,
        pbBuffer: ByteArray,
        timeout: Int,
        callback: ResultCallback2<ByteArray>
    ) = sendWithRetry(
        targetId,
        signalingName,
        isQuery,
        pbBuffer,
        timeout,
        callback,
        0
    )

    override fun joinRoom(roomId: String, meetingData: ByteArray, callback: ResultCallback2<Unit>) {
        signalManager.joinRoom(roomId, meetingData, callback)
    }


    override fun extractRoomInfo(
        meetingData: ByteArray,
        callback: ResultCallback2<Pair<String, ByteArray>>
    ) {
        signalManager.extractRoomInfo(meetingData, callback)
    }

    /**
     * Sends once, and on a retryable error schedules itself again with retryCount + 1. With
     * retryConfig.retryCount = 2, a send that keeps failing with 30002 goes out three times
     * (counts 0, 1, 2), and the third error reaches the caller. A code such as 30004 reaches the
     * caller after the first send.
     */
    private fun sendWithRetry(
        targetId: String,
        signalingName: String,
        isQuery: Boolean,
        pbBuffer: ByteArray,
        timeout: Int,
        callback: ResultCallback2<ByteArray>,
        retryCount: Int
    ) {
        signalManager.sendSignal(
            targetId,
            signalingName,
            isQuery,
            pbBuffer,
            timeout,
            object : ResultCallback2<ByteArray> {
                override fun onSuccess(result: ByteArray) {
                    callback.onSuccess(result)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    // 错误码 30001~30003 且未达到重试次数时，延迟后重新发送
                    if (errorCode in 30001..30003 &&
                        retryCount < retryConfig.retryCount
                    ) {
                        // The wait runs in the config's scope, so the callback thread is not
                        // blocked. If that scope is cancelled before the delay ends, no resend
                        // happens and the caller's callback is never called.
                        launch {
                            delay(retryConfig.retryInterval)
                            // Logs the number of retries already made, so the first resend logs 0.
                            LogHelper.logInfo(tag, "retry" to retryCount)
                            sendWithRetry(
                                targetId,
                                signalingName,
                                isQuery,
                                pbBuffer,
                                timeout,
                                callback,
                                retryCount + 1
                            )
                        }
                    } else {
                        callback.onError(errorCode, errorMessage)
                    }
                }
            }
        )
    }

    private val tag = "SignalProxy"
}
