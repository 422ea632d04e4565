/*
 * Holds the call in the inviting phase. Entry starts the call timeout, unless the check on
 * getLocalUser() hands over to incomingState first. User status changes go to the shared handler.
 * On 10042 the timer is stopped and the call ends as NO_ANSWER.
 */
package app.call.state;

import android.os.Message;

import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call4.CallManagerImpl;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;

import cn.rongcloud.rtc.engine.EventPayload;

public class InvitingState extends CallProcessState {
    public InvitingState(CallManagerImpl rtcWrapper) {
        super(rtcWrapper);
    }

    @Override
    public String getName() {
        return "InvitingState";
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // When getLocalUser() returns GROUP, the state hands over to incomingState at once and the
        // timer is never started here.
        if (engine.currentCallSession.getLocalUser() == ConversationType.GROUP) {
            engine.changeState(engine.incomingState);
        } else {
            CallTimeoutTimer.getInstance().start(engine);
        }
    }

    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(msg.what));
        switch (msg.what) {
            case 10022:
                String callId = (String) eventPayload.getValue(0);
                String userId = (String) eventPayload.getValue(1);
                int callUserStatus = (int) eventPayload.getValue(2);
                CallState endCallReason = (CallState) eventPayload.getValue(3);
                boolean containsYourself = (boolean)eventPayload.getValue(4);
                onUserStatusChange(callId, userId, callUserStatus, endCallReason, containsYourself);
                break;
            case 10042:
                CallTimeoutTimer.getInstance().stop();
                // Same order as the other states: stop the timer, then pass the current call id
                // with NO_ANSWER to startTimeoutTask and endRemoteUser.
                startTimeoutTask(engine.currentCallSession.getCallId(), CallUserStatus.NO_ANSWER);
                endRemoteUser(engine.currentCallSession.getCallId(), CallState.NO_ANSWER);
                break;

            default:
                return false;
        }
        return true;
    }
}
