/*
 * A ConnectingState variant that holds an answer request arriving before the session exists, then
 * replays it once the matching event 10019 comes in. Event 10062 stores the request. A matching
 * 10019 builds the session, rings, and then runs acceptCallAndJoinRoom or joinCall; a mismatched
 * one moves to idleState and re-sends the message there. Success events 10020 and 10028 hand off
 * to IncomingCallHandler.
 */
package app.call.state

import android.os.Message
import app.call3.CallLog
import app.call4.CallManagerImpl
import call.model.CallParams
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams
import cn.rongcloud.rtc.engine.EventPayload

class PushConnectingState(engine: CallManagerImpl) : ConnectingState(engine) {
    val callEngine: CallManagerImpl = engine
    override fun getName(): String = "PushConnectingState"
    var pendingCall: AcceptCallAction? = null

    /**
     * False when no request is pending, since a null id never equals a String. Example: pending
     * "a" and response "b" gives false.
     */
    fun isPendingCallId(callId: String): Boolean = pendingCall?.callId == callId

    override fun onEnter() {
        CallLog.logLocalSuccess("CallProcessLog", "state", getName())
    }

    override fun onExit() {
        super.onExit()
        // Clears the request so it cannot be replayed after the state is left and entered again.
        pendingCall = null
    }

    override fun handleStateEvent(incoming: Message, eventArgs: EventPayload): Boolean {
        CallLog.logLocalSuccess(
            "CallProcessLog",
            "state|event",
            getName(),
            CallEventNames.getEventName(incoming.what)
        )
        when (incoming.what) {
            // If there is no pending answer or the callId differs, the state switches to
            // idleState first. A copy of the same message is then re-sent so that state
            // handles it.
            10019 -> {
                val responseId = eventArgs.getValue(0) as String
                if (isPendingCallId(responseId)) {
                    with(IncomingCallHandler) { updateCallSession(callEngine, eventArgs) }
                    // The !! relies on updateCallSession having just set the current session; ring
                    // success is not observed here.
                    IncomingCallHandler.ringCall(callEngine.currentCallSession!!.callId, null)
                    // 会话就绪后执行待处理的接听操作
                    val pending = pendingCall
                    if (pending != null) {
                        if (pending.isAccept) {
                            with(IncomingCallHandler) { acceptCallAndJoinRoom(pending.callId, pending.callback) }
                        } else {
                            val params = CallParams.CallParamsBuilder.create()
                                .setKickInRoom(1).build()
                            with(IncomingCallHandler) { joinCall(pending.callId, params, pending.callback) }
                        }
                    }
                } else {
                    switchState(callEngine.idleState)
                    // A fresh Message is built because the incoming one is still being dispatched;
                    // after the switch, idleState handles the copy.
                    val message = Message()
                    message.copyFrom(incoming)
                    sendMessage(message)
                }
            }

            // 记录待执行的接听操作
            10062 -> {
                // A later 10062 replaces any earlier request, and a null payload clears it.
                pendingCall = eventArgs.data as AcceptCallAction?
            }

            10064 -> {
                // The call id may be null and is passed to hangup as is.
                val callId = eventArgs.data as String?
                callEngine.hangup(HangupCallReqParams(callId), null)
            }

            10020 -> {
                with(IncomingCallHandler) { onAcceptCallAndJoinSuccess(eventArgs) }
            }

            10028 -> {
                with(IncomingCallHandler) { onJoinCallSuccess(eventArgs) }
            }

            10063 -> {
                with(IncomingCallHandler) { handleCallStateChange(callEngine, eventArgs) }
            }

            else -> return super.handleStateEvent(incoming, eventArgs)
        }
        // Handled events return true; unhandled ones return whatever ConnectingState returns.
        return true
    }
}
