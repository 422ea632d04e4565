/*
 * Shared call-state helpers, written as extension functions on CallBaseState so that any state can
 * join, accept or ring a call and can react to synced session data. joinCall, acceptCall and
 * ringCall each wrap a work object in a time-interval retry strategy and enqueue it on
 * RetryClient. Join and accept report each outcome by posting a numbered message through
 * sendMessage, so the state that receives the message decides the next step. joinCallSuccess and
 * acceptSuccess are the success handlers: they fire the caller's callback and move the client to
 * its connecting state. blockCall and updateCallSession read MsgObjectWraper payloads by slot
 * index, so the sender must fill those slots in the same order.
 */
package cn.rongcloud.calllib.states

import cn.rongcloud.calllib.api.CallErrorCode
import cn.rongcloud.calllib.api.RCCallUser
import cn.rongcloud.calllib.api.RCCallUserSessionStatus
import cn.rongcloud.calllib.api.RCSecretChat
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback
import cn.rongcloud.calllib.im.IMManager
import cn.rongcloud.calllib.impl.CallSessionImpl
import cn.rongcloud.calllib.impl.InviteUserInfoImpl
import cn.rongcloud.calllib.impl.RCCallClientImpl
import cn.rongcloud.calllib.retry.api.RetryClient
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy
import cn.rongcloud.calllib.retry.api.callback.IRetryListener
import cn.rongcloud.calllib.retry.work.AcceptCallWork
import cn.rongcloud.calllib.retry.work.JoinCallWork
import cn.rongcloud.calllib.retry.work.RingCallWork
import cn.rongcloud.calllib.utils.CallReportUtil
import cn.rongcloud.calllib.utils.CallUtils
import cn.rongcloud.calllib.utils.CarrierPhoneTools
import cn.rongcloud.calllib.utils.TimerUtils
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.engine.MsgObjectWraper
import cn.rongcloud.rtc.engine.RTCEngineImpl

//region 状态公用方法
object CallStateUtils {

    // 加入通话
    fun CallBaseState.joinCall(callId: String, callback: IRCCallResultCallback) {
        // The shared timer is stopped before the join is reported or any retry is queued.
        TimerUtils.getInstance().cancelTimer();
        CallReportUtil.libTask("joinCall", "callId", callId);
        (RCRTCEngine.getInstance() as RTCEngineImpl).preheatQUICProtocol(null)
        // The work callback (onFailed/onSuccess) and the retry listener (onComplete/onInterrupt)
        // report outcomes. Every failure path posts 10029 and the success path posts 10028, so the
        // state machine gets one message code for each kind of outcome.
        RetryClient.getInstance().enqueue(
            TimeIntervalStrategy.Builder.create(JoinCallWork(
                callId,
                object : IRCCallResultDataCallback<String>() {
                    override fun onFailed(errorCode: CallErrorCode) {
                        CallReportUtil.libError(
                            "joinCall",
                            "callId|code",
                            *arrayOf(callId, errorCode)
                        );
                        // 加入失败，同步状态
                        this@joinCall.sendMessage(10029, errorCode, callback);
                    }

                    override fun onSuccess(data: String) {
                        CallReportUtil.libRes(
                            "joinCall", "callId", callId
                        );
                        this@joinCall.sendMessage(
                            10028,
                            callback
                        )
                    }
                }
            )
            )
                .setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(object : IRetryListener() {

                    // obj is cast to CallErrorCode, so any other payload type throws
                    // ClassCastException here.
                    override fun onComplete(obj: Any) {
                        CallReportUtil.libError(
                            "joinCall",
                            "callId|code",
                            *arrayOf(callId, (obj as CallErrorCode).value)
                        );
                        this@joinCall.sendMessage(10029, obj as CallErrorCode, callback)
                    }

                    // An interruption is reported as EXECUTION_METHOD_INTERRUPTED through the same
                    // 10029 message as a failed join.
                    override fun onInterrupt() {
                        this@joinCall.sendMessage(
                            10029,
                            CallErrorCode.EXECUTION_METHOD_INTERRUPTED,
                            callback
                        )
                    }
                }
                ).build()
        )
    }

    // 加入成功
    fun CallBaseState.joinCallSuccess(obj: MsgObjectWraper) {
        // The message's data must be the caller's IRCCallResultCallback. The callback is notified
        // before the client moves to the connecting state.
        onSuccessCallback(obj.getData() as IRCCallResultCallback)
        mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState)
    }

    // 接听成功
    fun CallBaseState.acceptSuccess(obj: MsgObjectWraper) {
        // Same reporting and callback as acceptSuccessWitoutTransitionTo, followed by the move to
        // the connecting state.
        acceptSuccessWitoutTransitionTo(obj.getData() as IRCCallResultCallback);
        mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState)
    }
    /**
     * Lets a caller report the acceptance and fire the callback while staying in the current
     * state. It reads mCallSession.callId, so a session must already be set on mCallClientImpl.
     */
    fun CallBaseState.acceptSuccessWitoutTransitionTo(obj: IRCCallResultCallback) {
        // 接听结果上报使用
        CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, mCallClientImpl.mCallSession.callId)
        onSuccessCallback(obj)
    }

    // 根据同步的用户状态，通知其他端已接听或结束通话
    fun CallBaseState.blockCall(myCallClientImpl: RCCallClientImpl, data: MsgObjectWraper) {
        // Slot 0 holds the synced callId and slot 1 the user's session status. Both are cast as
        // nullable.
        val callId = data.getData(0) as String?
        val status = data.getData(1) as RCCallUserSessionStatus?
        val myUserId = IMManager.getInstance().currentUserId
        // A null or unlisted status falls into the empty else branch, and nothing is sent.
        when (status) {
            RCCallUserSessionStatus.IDLE -> {
                // IDLE, like the ended statuses below, posts 20049 with the current session's
                // callId (not the synced one) and an empty string.
                sendMessage(20049, myCallClientImpl.getCurrentCallSession().callId, "")
            }
            // When the user is connecting or already on a call, the other-client-accepted event is
            // sent with the synced callId and this client's own user id.
            RCCallUserSessionStatus.CONNECTING, RCCallUserSessionStatus.ON_CALL -> CallUtils.sendReceiveOtherClientAcceptEvent(
                myCallClientImpl,
                callId,
                myUserId
            )
            RCCallUserSessionStatus.DECLINED,
            RCCallUserSessionStatus.CANCELED,
            RCCallUserSessionStatus.MISSED,
            RCCallUserSessionStatus.ENDED,
            RCCallUserSessionStatus.ERROR,
            RCCallUserSessionStatus.NO_ANSWER ->
                sendMessage(20049, myCallClientImpl.getCurrentCallSession().callId, "")
            else -> {
            }
        }
    }

    fun CallBaseState.acceptCall(callId: String, callback: IRCCallResultCallback) {
        TimerUtils.getInstance().cancelTimer();
        //  接听时引擎未准备好，回调失败并回到空闲状态
        if (rtcServiceNotAvailable()) {
            TimerUtils.getInstance().cancelTimer()
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback)
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState)
            // No accept work is queued on this path. The callback has already received
            // ENGINE_NOT_FOUND.
            return;
        }

        (RCRTCEngine.getInstance() as RTCEngineImpl).preheatQUICProtocol(null)
        // Every failure path posts 10025 and success posts 10020. Each result of the work callback
        // is also passed to onCallSignalSent as signal 10003 "ACCEPT_CALL": on success with the
        // response data and a null error, on failure with an empty string and the error code.
        RetryClient.getInstance().enqueue(TimeIntervalStrategy.Builder.create(AcceptCallWork(callId,
                object : IRCCallResultDataCallback<String>() {
                    override fun onFailed(errorCode: CallErrorCode) {
                        mCallClientImpl.callListenerWrapper.onCallSignalSent(
                            10003, "ACCEPT_CALL", "callId=$callId", "", errorCode
                        )
                        // 接听失败，同步状态
                        this@acceptCall.sendMessage(10025, errorCode, callback)
                    }

                    override fun onSuccess(data: String) {
                        // 开始计时
                        mCallClientImpl.mConnectedState.startTime = System.currentTimeMillis()
                        mCallClientImpl.callListenerWrapper.onCallSignalSent(
                            10003, "ACCEPT_CALL", "callId=$callId", data, null
                        )
                        this@acceptCall.sendMessage(10020, callback)
                    }
                }
            ))
                .setTag("IncomingAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(object : IRetryListener() {
                    // An interruption takes the same 10025 path as a failed accept, with
                    // EXECUTION_METHOD_INTERRUPTED.
                    override fun onInterrupt() {
                        this@acceptCall.sendMessage(
                            10025,
                            CallErrorCode.EXECUTION_METHOD_INTERRUPTED,
                            callback
                        )
                    }

                    // As in joinCall, a payload that isn't a CallErrorCode makes this cast throw.
                    override fun onComplete(obj: Any) {
                        this@acceptCall.sendMessage(10025, obj as CallErrorCode, callback)
                    }
                }).build())
    }

    // 同步更新呼叫会话
    fun CallBaseState.updateCallSession(
        myCallClientImpl: RCCallClientImpl,
        obj: MsgObjectWraper
    ) {
        // Slots 0 to 8 are read by fixed index. Slots 0, 2, 3, 5, 6 and 7 are cast to non-null
        // types, so a null there throws; slots 1, 4 and 8 may be null.
        val callId = obj.getData(0) as String
        val inviteUserInfoImpl = obj.getData(1) as InviteUserInfoImpl?
        val mediaType = obj.getData(2) as Int
        val conversationType = obj.getData(3) as Int
        val secretChat = obj.getData(4) as RCSecretChat?
        val ownerId = obj.getData(5) as String
        // This List cast is unchecked, so element types aren't verified until the elements are
        // used.
        val activeMembers = obj.getData(6) as List<RCCallUser?>
        val inviter = obj.getData(7) as String
        val isMultiCall = obj.getData(8) as Boolean?
        val callSession: CallSessionImpl = makeCallSession(
            callId,
            inviteUserInfoImpl,
            mediaType,
            conversationType,
            secretChat,
            ownerId,
            activeMembers,
            inviter,
            isMultiCall
        )
        CallReportUtil.libTask("updateCallSession", "callId", callSession.getCallId())
        // The new session is stored first, and the listener then receives mCallSession as read
        // after setCallSession.
        myCallClientImpl.setCallSession(callSession)
        myCallClientImpl.receivedCallListenerWrapper.onUpdateCallSession(myCallClientImpl.mCallSession)
    }

    /**
     * Not an extension: ringing changes no state and posts no message. Each outcome is only
     * reported through CallReportUtil, and callId may be null.
     */
    fun ringCall(callId: String?) {
        CallReportUtil.libTask("ringCall", "callId", callId);
        RetryClient.getInstance().enqueue(
            TimeIntervalStrategy.Builder.create(RingCallWork(
                callId,
                object : IRCCallResultDataCallback<String>() {
                    // A single failed attempt is only logged, with the error code's value.
                    override fun onFailed(errorCode: CallErrorCode) {
                        CallReportUtil.libError(
                            "ringCall",
                            "callId|code",
                            *arrayOf(callId, errorCode.value)
                        );
                    }

                    override fun onSuccess(data: String) {
                        CallReportUtil.libRes(
                            "ringCall",
                            "callId",
                            callId
                        );
                    }
                }
            )
            )
                .setTag("RingCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(object : IRetryListener() {

                    // The final retry result is logged the same way. A payload that isn't a
                    // CallErrorCode throws here.
                    override fun onComplete(obj: Any) {
                        CallReportUtil.libError(
                            "ringCall",
                            "callId|code",
                            *arrayOf(callId, (obj as CallErrorCode).value)
                        );
                    }

                    // An interruption is logged with the value of EXECUTION_METHOD_INTERRUPTED, in
                    // the same format as the failures above.
                    override fun onInterrupt() {
                        val errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallReportUtil.libError(
                            "ringCall",
                            "callId|code",
                            *arrayOf(callId, errorCode.value)
                        );
                    }
                }
                ).build()
        )
    }
}

//endregion
