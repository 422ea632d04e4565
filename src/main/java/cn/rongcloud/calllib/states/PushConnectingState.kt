/*
 * Tracks a call accepted or joined from a push before its session has arrived. The 10062 event
 * stores the pending AcceptCallAction. A later 10019 event whose call id matches it updates the
 * session, rings, and replays the stored accept or join through CallStateUtils. A 10019 for any
 * other call sends the machine to idle and reposts the event there. The stored action lasts only
 * while this state is active, since exit clears it.
 */
package cn.rongcloud.calllib.states

import android.os.Message

import cn.rongcloud.calllib.impl.RCCallClientImpl
import cn.rongcloud.calllib.utils.CallReportUtil
import cn.rongcloud.rtc.engine.MsgObjectWraper

class PushConnectingState(val engine: RCCallClientImpl) : ConnectingState(engine) {
    val TAG = "PushConnectingState"
    /**
     * Set only by the 10062 branch; while it is null, isSameCall is false, so every 10019 takes
     * the idle path.
     */
    var acceptCallAction: AcceptCallAction? = null
    override fun getName(): String {
        return TAG
    }

    override fun enter() {
        CallReportUtil.libStatus("CallProcessLog", "state", getName())
    }

    override fun exit() {
        super.exit()
        acceptCallAction = null
    }

    override fun handleMessage(msg: Message, obj: MsgObjectWraper): Boolean {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what))
        when (msg.what) {
            10063 -> {
                CallStateUtils.blockCall(this, engine, obj)
                return true
            }
            10064 -> {
                val callId = obj.getData<String>()
                engine.hangUpCall(callId, null)
                return true
            }
            10020 -> {
                CallStateUtils.acceptSuccess(this, obj)
                return true
            }
            10028 -> {
                CallStateUtils.joinCallSuccess(this, obj)
                return true
            }
            10019 -> {
                val callId: String = obj.getData(0)
                if (isSameCall(callId)) {
                    CallStateUtils.updateCallSession(this, engine, obj)
                    CallStateUtils.ringCall(mCallClientImpl.mCallSession.callId)
                    // Resume the accept or join that was requested before the call arrived
                    acceptCallAction?.let {
                        if (it.isAccept) {
                            CallStateUtils
                                    .acceptCall(this, it.callId, it.callback)
                        } else {
                            CallStateUtils.joinCall(this, it.callId, it.callback)
                        }
                    }
                } else {
                    // Posting a copy rather than msg itself, which is still being dispatched, lets
                    // the idle state handle the same event.
                    transitionTo(engine.mIdleState)
                    val message = Message()
                    message.copyFrom(msg)
                    sendMessage(message)
                }
            }
            10062 -> {
                acceptCallAction = obj.getData()
            }
            else -> return super.handleMessage(msg, obj)
        }
        return true
    }

    /**
     * Compares against the pending action's call id, not against the engine's current session.
     */
    private fun isSameCall(id: String): Boolean {
        return acceptCallAction?.callId == id
    }
}
