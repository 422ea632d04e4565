/*
 * Changes only how remote user status updates are handled, on top of ConnectedState. In a private
 * call, if the current state is still connectingState and the user reports CONNECTING or ON_CALL,
 * a fast path stops the timeout and reports the room as joined. Otherwise the status is applied,
 * and when the update does not involve the local user it may end the current or the pending
 * session.
 */
package app.call.state;

import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call3.CallUtils;
import app.call4.CallManagerImpl;
import call.model.CallSessionStatus;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;

public class OptConnectedState extends ConnectedState {
    public OptConnectedState(CallManagerImpl callEngine) {
        super(callEngine);
    }

    @Override
    public void onUserStatusChange(String callId, String userId, int userStatus, CallState endCallReason, boolean containsYourself) {
        CallUserStatus status = CallUserStatus.getCallUserSessionStatus(userStatus);
        CallLog.logLocalSuccess("CallProcessLog", "callId|userId|userStatus|endCallReason|containsYourself|desc",
                callId, userId, status.name(), endCallReason.name(), containsYourself, "receivedRemoteUserStatusChange");
        app.call.state.CallState currentState = getCurrentState();
        // Returning from this branch skips the end-of-session checks below, so a CONNECTING or
        // ON_CALL report in this case never ends the call.
        if (isCurrentCall(callId) && engine.currentCallSession.getLocalUser() == ConversationType.PRIVATE
                && currentState == engine.connectingState
                && (status == CallUserStatus.CONNECTING || status == CallUserStatus.ON_CALL)) {
            updateUserStatus(callId, userId, status, endCallReason);
            CallTimeoutTimer.getInstance().stop();
            engine.getStateMachine().onMediaUpdated(callId, userId, status, endCallReason);
            engine.getStateMachine().onRoomJoin(engine.currentCallSession);
            return;
        }

        // updateUserStatus returns whether something was applied, and onMediaUpdated is sent only
        // when it returns true.
        if (updateUserStatus(callId, userId, status, endCallReason)) {
            engine.getStateMachine().onMediaUpdated(callId, userId, status, endCallReason);
        }
        if (!containsYourself) {
            if (isCurrentCall(callId) && engine.currentCallSession.getStatus() == CallSessionStatus.ENDED) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(callId, CallUtils.toRemoteReason(endCallReason));
            } else if (isSecondaryCall(callId) && CallUtils.isCallSessionIdle(engine.getPendingSession().getStatus())) {
                CallTimeoutTimer.getInstance().stop();
                endCallSession(engine.getPendingSession(), CallUtils.toRemoteReason(endCallReason));
            } else {
                CallLog.logLocalError("CallProcessLog", "callId|desc", callId, "receivedRemoteUserStatusChange().invalid callId");
            }
        }
    }

    @Override
    public String getName() {
        return "OptConnectedState";
    }
}
