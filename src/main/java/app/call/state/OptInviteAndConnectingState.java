/*
 * Adds to OptConnectingState a timeout started on entry and a saved incoming call. The last 10019
 * payload is kept so that handleReceiveStartCall can rebuild it into a new current session and
 * move to incomingState once the IM connection is up. 10004 drops the saved payload. Every event
 * is still passed on to the parent handler.
 */
package app.call.state;

import android.os.Message;

import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import app.call4.InviteUserInfoImpl;
import app.im.ImManager;
import call.model.SecretChatInfo;

import cn.rongcloud.rtc.engine.EventPayload;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class OptInviteAndConnectingState extends OptConnectingState {
    /**
     * Saved 10019 payload; values 0 to 8 are read in the order createCallSession takes them. Null
     * means there is nothing to convert.
     */
    public EventPayload pendingCallMessage;

    public OptInviteAndConnectingState(CallManagerImpl callEngine) {
        super(callEngine);
    }

    public void handleReceiveStartCall() {
        if (pendingCallMessage == null) {
            CallLog.logLocalSuccess("CallProcessLog", "state|event|desc", getName(), "handleReceiveStartCall", "obj is null");
            return;
        }
        CallLog.logLocalSuccess("CallProcessLog", "state|event|desc", getName(), "handleReceiveStartCall", "reconvert to incoming state");
        CallSessionImpl mConvertedCallSession = createCallSession((String)  pendingCallMessage.getValue(0), (InviteUserInfoImpl)  pendingCallMessage.getValue(1), (int)  pendingCallMessage.getValue(2), (int)  pendingCallMessage.getValue(3),
                (SecretChatInfo)  pendingCallMessage.getValue(4), (String)  pendingCallMessage.getValue(5), (List)  pendingCallMessage.getValue(6), (String)  pendingCallMessage.getValue(7), (boolean)  pendingCallMessage.getValue(8));
        engine.setCurrentSession(mConvertedCallSession);
        removeSession(mConvertedCallSession);
        // Moves to incomingState only when the IM connection is up. Otherwise the converted
        // session stays current in this state.
        if (ImManager.getInstance().getConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            engine.changeState(engine.incomingState);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // The timer starts after the parent's entry, which starts none of its own.
        CallTimeoutTimer.getInstance().start(engine);
    }

    @Override
    public String getName() {
        return "OptInviteAndConnectingState";
    }

    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        // Only 10004 and 10019 are looked at here, and neither one stops the event. Both fall
        // through to super.handleStateEvent, and its return value is returned.
        switch (msg.what) {
            case 10004:
                pendingCallMessage = null;
                CallLog.logLocalSuccess("CallProcessLog", "state|event|desc", getName(),
                        CallEventNames.getEventName(msg.what), "hangupCall reset hangupClick is false");
                break;
            case 10019:
                CallLog.logLocalSuccess("CallProcessLog", "state|event|desc", getName(),
                        CallEventNames.getEventName(msg.what), "save received call data");
                pendingCallMessage = eventPayload;
                break;
        }
        return super.handleStateEvent(msg, eventPayload);
    }
}
