/*
 * Drives the caller side after an invitation is sent. A group call moves straight to the
 * connecting state on entry, while a single call starts the ringing timer and waits; remote user
 * status changes go to the base state's handler, and a timeout tells the peer NO_ANSWER and leaves
 * through the disconnecting path.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

/** 邀请状态 - 主叫 */
public class InvitingState extends CallBaseState {
    private static final String TAG = "InvitingState";

    public InvitingState(RCCallClientImpl callClient) {
        super(callClient);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void enter() {
        super.enter();
        // 群聊直接进入连接状态，单聊开始振铃计时
        if (mCallClientImpl.mCallSession.getCallType() == RCCallType.GROUP) {
            mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
        } else {
            TimerUtils.getInstance().startTimer(mCallClientImpl);
        }
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper objectWraper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10022:
                // Casts follow the payload layout: two Strings, an Integer, a reason and a
                // Boolean, in that slot order.
                receivedRemoteUserStatusChange(
                        (String) objectWraper.getData(0),
                        (String) objectWraper.getData(1),
                        (Integer) objectWraper.getData(2),
                        (RCCallReason) objectWraper.getData(3),
                        (Boolean) objectWraper.getData(4));
                break;
            case 10042:
                // Same order as the callee's timeout but with NO_ANSWER instead of MISSED: cancel
                // the timer, signal, then transition.
                TimerUtils.getInstance().cancelTimer();
                sendTimeoutSignaling(
                        mCallClientImpl.mCallSession.getCallId(),
                        RCCallUserSessionStatus.NO_ANSWER);
                timeOutTransitionToDisconnectingState(
                        mCallClientImpl.mCallSession.getCallId(),
                        RCCallReason.NO_ANSWER);
                break;
            default:
                // Other events, including accept or join requests, are left unhandled here.
                return false;
        }
        return true;
    }
}
