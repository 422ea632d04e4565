/*
 * Extension functions on CallProcessState handle the callee side of a call: answering, answering
 * and joining the room, joining, ringing, and rebuilding the call session from event payloads. The
 * answer and join methods stop the call timeout timer and preheat QUIC on the RTC engine. They
 * then wrap a work object in a SingleTask with the shared retry codes and submit it to
 * TaskScheduler. Results come back as state-machine events sent through sendEvent or
 * sendEventArgs, and each method reports failures from both the work's ValueListener and the
 * task's TaskCallback under one event code. A state such as PushConnectingState handles the
 * success events and calls back into onAcceptCallAndJoinSuccess or onJoinCallSuccess to change
 * state.
 */
package app.call.state

import android.text.TextUtils
import app.call3.CallLog
import app.call3.CallTimeoutTimer
import app.call3.CallUtils
import app.call3.CarrierPhoneReporter
import app.call4.CallManagerImpl
import app.call4.InviteUserInfoImpl
import app.call.work.AcceptCallAndJoinRoomWork
import app.call.work.AcceptCallWork
import app.call.work.JoinCallWork
import app.call.work.RingCallWork
import app.callback2.ConnectionListener
import app.callback2.ValueListener
import app.im.ImManager
import call.model.CallErrorCode
import call.model.CallParams
import call.model.CallSnapshot
import call.model.CallUserStatus
import call.model.SecretChatInfo
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.center.RCEngineImpl
import cn.rongcloud.rtc.engine.EventPayload
import rtc.engine.api.CallAcceptResult
import task.SingleTask
import task.TaskCallback
import task.TaskScheduler

/**
 * 来电处理扩展
 */
object IncomingCallHandler {

    /**
     * Answers the call without joining the room. If the engine is unusable, the callback gets
     * ENGINE_NOT_FOUND, the state moves to idleState and no work is submitted. The
     * success path does not change state here.
     */
    fun CallProcessState.acceptCall(callId: String, callback: ConnectionListener) {
        // Stops the call timeout timer before branching, so it is stopped on both the engine-error
        // return and the normal path.
        CallTimeoutTimer.getInstance().stop()
        if (isAbnormalEnabled()) {
            CallTimeoutTimer.getInstance().stop()
            notifyError(CallErrorCode.ENGINE_NOT_FOUND, callback)
            engine.changeState(engine.idleState)
            return
        }
        (RCRTCEngine.getInstance() as RCEngineImpl).preheatQUICProtocol(null)
        val work = AcceptCallWork(
            callId,
            object : ValueListener<String>() {
                // Failure path of the work: it records the error under ACCEPT_CALL with an empty
                // data field and forwards the CallErrorCode object itself with event 10025.
                override fun onResult(code: CallErrorCode) {
                    engine.stateMachine.record(
                        10003, "ACCEPT_CALL",
                        "callId=$callId",
                        "",
                        code
                    )
                    sendEventArgs(10025, code, callback)
                }

                // Success stamps the connected state's start time before recording and sending
                // event 10020 with the callback; in PushConnectingState that event leads to
                // onAcceptCallAndJoinSuccess.
                override fun onData(data: String) {
                    engine.connectedState.setStartTime(System.currentTimeMillis())
                    engine.stateMachine.record(
                        10003, "ACCEPT_CALL",
                        "callId=$callId",
                        data, null
                    )
                    sendEvent(10020, callback)
                }
            })
        val task: SingleTask = SingleTask.TaskRequestBuilder
            .create(work)
            .setName("IncomingAcceptCallWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(object : TaskCallback {
                // Scheduler-level failures use the same event 10025, passing errorObject on
                // whatever its type.
                override fun onResult(errorObject: Any?) {
                    sendEventArgs(10025, errorObject, callback)
                }

                override fun onInterrupted() {
                    sendEventArgs(
                        10025,
                        CallErrorCode.EXECUTION_METHOD_INTERRUPTED,
                        callback
                    )
                }
            })
            .build()
        TaskScheduler.getInstance().submit(task)

    }

    /**
     * 接听并加入房间
     */
    fun CallProcessState.acceptCallAndJoinRoom(
        callId: String,
        callback: ConnectionListener
    ) {
        // 停止已发起的计时器
        CallTimeoutTimer.getInstance().stop()
        // 引擎准备才执行业务
        if (isAbnormalEnabled()) {
            CallTimeoutTimer.getInstance().stop()
            // 如果引擎不存在，提示外部错误后直接挂断
            notifyError(CallErrorCode.ENGINE_NOT_FOUND, callback)
            engine.changeState(engine.idleState)
            return
        }

        (RCRTCEngine.getInstance() as RCEngineImpl).preheatQUICProtocol(null)

        // Unlike acceptCall, the work also takes engine.callConfig, and errors are reported under
        // event 200834 with code.value rather than the CallErrorCode object.
        val work = AcceptCallAndJoinRoomWork(
            callId,
            engine.callConfig,
            object : ValueListener<CallAcceptResult>() {
                override fun onResult(code: CallErrorCode) {
                    // 状态机日志记录
                    engine.stateMachine.record(
                        10003, "ACCEPT_CALL",
                        "callId=$callId",
                        "",
                        code
                    )
                    // 回调接听错误提示
                    sendEventArgs(200834, code.value, callback)
                }

                // On success the answer is finished directly with the known callId, so
                // finishAcceptCall does not fall back to the session id; event 20083 is sent only
                // after that.
                override fun onData(data: CallAcceptResult) {
                    CallLog.logLocalReport(
                        "acceptCallAndJoinRoom",
                        "status|data",
                        "AcceptCallAndJoinRoom#onSuccess",
                        data.data
                    )
                    // 记录接听时间
                    engine.connectedState.setStartTime(System.currentTimeMillis())
                    // 状态机日志记录
                    engine.stateMachine.record(
                        10003, "ACCEPT_CALL",
                        "callId=$callId",
                        data.data, null
                    )
                    // 回调外部接听加入房间成功
                    finishAcceptCall(callback, callId)
                    sendEvent(20083, callback)
                }
            })
        val task: SingleTask = SingleTask.TaskRequestBuilder
            .create(work)
            .setName("IncomingAcceptCallAndJoinRoomWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(object : TaskCallback {
                // Only CallErrorCode results are forwarded; a null or any other value ends the
                // task without notifying the callback.
                override fun onResult(any: Any?) {
                    if (any is CallErrorCode) {
                        sendEventArgs(200834, any.value, callback)
                    }
                }

                override fun onInterrupted() {
                    sendEventArgs(
                        200834,
                        CallErrorCode.EXECUTION_METHOD_INTERRUPTED.value, callback
                    )
                }
            })
            .build()
        TaskScheduler.getInstance().submit(task)
        // The state switches to optConnectingState right after submission, before the work
        // completes. Events that arrive while it runs are therefore handled by optConnectingState.
        engine.changeState(engine.optConnectingState)
    }

    /**
     * 接听并加入房间成功后完成接听，并切换到 incomingState
     */
    fun CallProcessState.onAcceptCallAndJoinSuccess(eventArgs: EventPayload) {
        // eventArgs.data must be the ConnectionListener sent with the success event, or the
        // cast throws. No callId is passed, so the current session's id is used.
        finishAcceptCall(eventArgs.data as ConnectionListener)
        engine.changeState(engine.incomingState)
    }

    /**
     * 接听完成回调
     */
    fun CallProcessState.finishAcceptCall(
        callback: ConnectionListener,
        callId: String? = null
    ) {
        // Falls back to the current session's callId when the id is null or empty, and to an empty
        // string when there is no session. Example: onAcceptCallAndJoinSuccess passes no id, so a
        // session with callId "c1" makes the carrier report use "c1".
        var finalCallId = callId
        if (TextUtils.isEmpty(finalCallId)) {
            val session = engine.currentCallSession
            finalCallId = session?.callId ?: ""
        }
        CarrierPhoneReporter.getInstance().reportPhoneCallState(
            engine.context,
            finalCallId ?: ""
        )
        // notifyDisconnect runs after the carrier state is reported, whichever path supplied the
        // id.
        notifyDisconnect(callback)
    }

    /**
     * 通话状态变化
     */
    fun CallProcessState.handleCallStateChange(
        engine: CallManagerImpl,
        eventArgs: EventPayload
    ) {
        // Payload slot 0 is the call id and slot 1 the user status, both read with nullable casts;
        // a null status matches no branch and does nothing. The engine parameter shadows the
        // state's own engine inside this method.
        val callId = eventArgs.getValue(0) as String?
        val status = eventArgs.getValue(1) as CallUserStatus?
        val id = ImManager.getInstance().currentUserId5
        when (status) {
            // ON_CALL and CONNECTING both go to CallUtils.sendOtherClientAccept together with the
            // current IM user id.
            CallUserStatus.ON_CALL, CallUserStatus.CONNECTING ->
                CallUtils.sendOtherClientAccept(engine, callId, id)
            // Each ending or idle status sends event 20049 with the call id and an empty second
            // argument; all other statuses are ignored.
            CallUserStatus.ENDED, CallUserStatus.NO_ANSWER, CallUserStatus.MISSED, CallUserStatus.CANCELED, CallUserStatus.DECLINED, CallUserStatus.ERROR, CallUserStatus.IDLE ->
                sendEventArgs(20049, callId, "")
            else -> {}
        }
    }

    /**
     * 加入通话
     */
    fun CallProcessState.joinCall(
        callId: String,
        rcCallConfig: CallParams,
        callback: ConnectionListener
    ) {
        // joinCall skips the engine check used by the accept methods and changes no state itself;
        // the switch to connectingState happens when event 10028 reaches onJoinCallSuccess.
        CallTimeoutTimer.getInstance().stop()
        CallLog.logLocalTrace("joinCall", "callId", callId)
        (RCRTCEngine.getInstance() as RCEngineImpl).preheatQUICProtocol(null)
        // Only the kick-in-room flag of rcCallConfig is passed to the work.
        val work = JoinCallWork(
            callId,
            rcCallConfig.getKickInRoom(),
            object : ValueListener<String>() {
                // Errors here are logged with the CallErrorCode object, while the task callback
                // below logs code.value; both send event 10029.
                override fun onResult(code: CallErrorCode) {
                    CallLog.logLocalError(
                        "joinCall",
                        "callId|code",
                        callId,
                        code
                    )
                    sendEventArgs(10029, code, callback)
                }

                override fun onData(data: String) {
                    CallLog.logLocalReport("joinCall", "callId", callId)
                    sendEvent(10028, callback)
                }
            })
        val task: SingleTask = SingleTask.TaskRequestBuilder
            .create(work)
            .setName("JoinCallWork")
            .setRetryCodes(CallUtils.getRetryCodes())
            .setCallback(object : TaskCallback {
                // Expects a CallErrorCode; a null or other value makes the cast throw before event
                // 10029 is sent.
                override fun onResult(any: Any?) {
                    CallLog.logLocalError(
                        "joinCall",
                        "callId|code",
                        callId,
                        (any as CallErrorCode).value
                    )
                    sendEventArgs(10029, any, callback)
                }

                override fun onInterrupted() {
                    sendEventArgs(
                        10029,
                        CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback
                    )
                }
            })
            .build()
        TaskScheduler.getInstance().submit(task)
    }

    /**
     * 加入房间成功后通知回调，并切换到 connectingState (as the clear-named copy's joinCallSuccess)
     */
    fun CallProcessState.onJoinCallSuccess(eventArgs: EventPayload) {
        // eventArgs.data must be the ConnectionListener carried by event 10028, or the cast
        // throws; the listener is notified before the state changes.
        notifyDisconnect(eventArgs.data as ConnectionListener)
        engine.changeState(engine.connectingState)
    }

    /**
     * 通知响铃，成功时回调 callback
     */
    fun ringCall(callId: String, callback: ValueListener<String>?) {
        // Not an extension: it needs no state and is called directly, for example from
        // PushConnectingState with a null callback. The call id is saved before the work is built.
        CallUtils.saveCallId2(callId)
        CallLog.logLocalTrace("ringCall", "callId", callId)
        val work = RingCallWork(
            callId,
            object : ValueListener<String>() {
                // Failures only reach the log; the caller's callback is never told of them.
                override fun onResult(code: CallErrorCode) {
                    CallLog.logLocalError(
                        "ringCall",
                        "callId|code",
                        callId, code.value
                    )
                }

                override fun onData(data: String) {
                    // callback may be null; when present it gets the data before the success
                    // report is logged.
                    callback?.onData(data)
                    CallLog.logLocalReport(
                        "ringCall",
                        "callId",
                        callId
                    )
                }
            })
        val task =
            SingleTask.TaskRequestBuilder.create(work).setName("RingCallWork").setRetryCodes(CallUtils.getRetryCodes())
                .setCallback(object : TaskCallback {
                    // Same cast rule as in joinCall: a non-CallErrorCode result throws here.
                    override fun onResult(any: Any?) {
                        CallLog.logLocalError(
                            "ringCall",
                            "callId|code",
                            callId,
                            (any as CallErrorCode).value
                        )
                    }

                    override fun onInterrupted() {
                        CallLog.logLocalError(
                            "ringCall",
                            "callId|code",
                            callId,
                            CallErrorCode.EXECUTION_METHOD_INTERRUPTED.value
                        )
                    }
                }).build()
        TaskScheduler.getInstance().submit(task)
    }

    /**
     * 更新通话会话信息
     */
    fun CallProcessState.updateCallSession(
        engine: CallManagerImpl,
        eventArgs: EventPayload
    ) {
        // Slots 0 to 8 of the payload are read by position. Slots 0, 2, 3, 5, 6 and 7 use non-null
        // casts and throw if missing or of another type, while the invite user, secret chat info
        // and existing-update flag may be null.
        val callId = eventArgs.getValue(0) as String
        val inviteUser = eventArgs.getValue(1) as InviteUserInfoImpl?
        val callType = eventArgs.getValue(2) as Int
        val mediaType = eventArgs.getValue(3) as Int
        val secretChat = eventArgs.getValue(4) as SecretChatInfo?
        val groupOwner = eventArgs.getValue(5) as String
        // The list cast is unchecked: because of generic erasure, element types are not verified
        // here.
        val users = eventArgs.getValue(6) as List<CallSnapshot>
        val exitExtra = eventArgs.getValue(7) as String
        val existingUpdate = eventArgs.getValue(8) as Boolean?
        val callSession = createCallSession(
            callId, inviteUser, callType, mediaType, secretChat, groupOwner, users, exitExtra, existingUpdate
        )
        CallLog.logLocalTrace("updateCallSession", "callId", callSession.callId)
        // The session is stored on the engine first. The signal handler then reads it back from
        // engine.currentCallSession.
        engine.setCurrentSession(callSession)
        engine.signalHandler.onRoomDisconnected(engine.currentCallSession)
    }

}
