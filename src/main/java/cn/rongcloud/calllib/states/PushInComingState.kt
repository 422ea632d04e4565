/*
 * Handles an incoming call that arrived by push. Event 10003 accepts and 10005 joins, and both
 * hand the request to PushConnectingState as an AcceptCallAction. A 10019 event for the current
 * session's call moves to the regular incoming state. A 10019 for another call resets to idle and
 * replays the event there.
 */
package cn.rongcloud.calllib.states

import android.os.Message

import cn.rongcloud.calllib.impl.RCCallClientImpl
import cn.rongcloud.calllib.utils.CallReportUtil
import cn.rongcloud.rtc.engine.MsgObjectWraper

class PushInComingState(val engine: RCCallClientImpl) : IncomingState(engine) {
    val TAG = "PushInComingState"
    override fun getName(): String {
        return TAG
    }

    override fun enter() {
        super.enter()
        CallReportUtil.libStatus("CallProcessLog", "state", getName())
    }

    override fun handleMessage(msg: Message, obj: MsgObjectWraper): Boolean {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what))
        when (msg.what) {
            10064 -> {
                val callId = obj.getData<String>()
                engine.hangUpCall(callId, null)
            }
            10003 -> {
                acceptOrJoinCall(obj, true)
            }
            10005 -> {
                acceptOrJoinCall(obj, false)
            }
            10063 -> {
                CallStateUtils.blockCall(this, engine, obj)
            }
            10019 -> {
                // Unlike PushConnectingState, this branch checks the id against the engine's
                // current session rather than a pending action.
                val callId: String? = obj.getData(0)
                if (engine.currentCallSession.callId == callId) {
                    CallStateUtils.updateCallSession(this, engine, obj)
                    transitionTo(engine.mIncomingState)
                } else {
                    transitionTo(engine.mIdleState)
                    val message = Message()
                    message.copyFrom(msg)
                    sendMessage(message)
                }
            }
            else -> return super.handleMessage(msg, obj)
        }
        return true
    }

    /**
     * Passes the callback to acceptSuccessWitoutTransitionTo before any session exists. The
     * transition is requested before 10062 is posted, so the action reaches PushConnectingState,
     * whose 10062 branch keeps it for replay once the matching 10019 arrives.
     */
    private fun acceptOrJoinCall(obj: MsgObjectWraper, isAccept: Boolean) {
        CallReportUtil.libTask("accept_push_call", "callId", obj.getData(0))
        val aca = AcceptCallAction(obj.getData(0), obj.getData(1), isAccept)
        CallStateUtils.acceptSuccessWitoutTransitionTo(this, aca.callback)
        engine.transitionTo(engine.mPushConnectingState)
        engine.sendMessage(10062, aca)
    }
}
