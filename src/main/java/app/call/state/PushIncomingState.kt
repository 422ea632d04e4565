/*
 * Handles events for a call announced by push while it waits to be answered, building on
 * IncomingState. Accept (10003) and reject (10005) both go through acceptPushCall, which completes
 * the accept on the caller's listener, moves to pushConnectingState and dispatches event 10062
 * with an AcceptCallAction carrying the accept flag. Event 10019 compares the arriving session's
 * callId with the local user's. A match updates the session and moves to incomingState. Otherwise
 * the state drops to idleState and re-sends a copy of the event. Events not matched here go to the
 * parent's handler.
 */
package app.call.state

import android.os.Message
import app.call3.CallLog
import app.call4.CallManagerImpl
import app.callback2.ConnectionListener
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams
import cn.rongcloud.rtc.engine.EventPayload

/**
 * 推送来电状态
 */
class PushIncomingState(engine: CallManagerImpl) : IncomingState(engine) {
    @JvmField
    protected val engine3: CallManagerImpl = engine

    override fun getName(): String = "PushInComingState"

    /**
     * The payload must hold the call id as a String in slot 0 and a ConnectionListener in slot 2,
     * or the casts throw ClassCastException. isAccept is false when reached from event 10005.
     */
    fun acceptPushCall(payload: EventPayload, isAccept: Boolean) {
        CallLog.logLocalTrace("accept_push_call", "callId", payload.getValue(0))
        val callId = payload.getValue(0) as String
        val callback = payload.getValue(2) as ConnectionListener
        val action = AcceptCallAction(callId, callback, isAccept)
        // The accept is finished first, then the state switches to pushConnectingState, and only
        // then is event 10062 dispatched with the action, which that state keeps until the session
        // arrives.
        with(IncomingCallHandler) { finishAcceptCall(action.callback) }
        engine3.changeState(engine3.pushConnectingState)
        engine3.dispatchEvent(10062, action)
    }

    override fun onEnter() {
        super.onEnter()
        CallLog.logLocalSuccess("CallProcessLog", "state", getName())
    }

    override fun handleStateEvent(msg: Message, payload: EventPayload): Boolean {
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(msg.what))
        when (msg.what) {
            10063 -> {
                with(IncomingCallHandler) { handleCallStateChange(engine3, payload) }
                return true
            }
            10005 -> {
                acceptPushCall(payload, false)
                return true
            }
            10003 -> {
                acceptPushCall(payload, true)
                return true
            }
            10064 -> {
                // The payload's data string, which may be null, is handed as-is to
                // HangupCallReqParams.
                val params = HangupCallReqParams(payload.data as String?)
                engine3.hangup(params, null)
                return true
            }
            10019 -> {
                val callId = payload.getValue(0) as String?
                if (engine3.getLocalUser()?.callId == callId) {
                    with(IncomingCallHandler) { updateCallSession(engine3, payload) }
                    switchState(engine3.incomingState)
                } else {
                    switchState(engine3.idleState)
                    // The state switches before the copy is sent, so idleState handles the resent
                    // event. A new Message is built because the one being handled is still in use;
                    // copyFrom carries over its what and data.
                    val newMsg = Message()
                    newMsg.copyFrom(msg)
                    sendMessage(newMsg)
                }
                return true
            }
        }
        return super.handleStateEvent(msg, payload)
    }
}
