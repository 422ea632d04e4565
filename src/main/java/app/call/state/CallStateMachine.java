package app.call.state;

import android.os.Message;

import app.call3.CallLog;
import app.call4.CallManagerImpl;
import app.call4.CallSessionImpl;
import call.model.CallErrorCode;
import cn.rongcloud.rtc.engine.EventPayload;

/**
 * The parent of every call state. It handles no event itself, so an event that no state takes
 * reaches the engine's illegal-state handling; it records the steps of the call process.
 */
public class CallStateMachine extends CallState {

    public CallStateMachine(CallManagerImpl engine) {
        super(engine);
    }

    @Override
    public String getName() {
        return "CallStateMachine";
    }

    @Override
    public boolean processEvent(Message message, EventPayload payload) {
        return false;
    }

    public void setPendingSession(CallSessionImpl session) {
        engine.setPendingSession(session);
    }

    /** Logs one step of the call process: the event, what was sent and what came back. */
    public void record(int event, String name, String params, String data, CallErrorCode code) {
        if (code == null) {
            CallLog.logLocalSuccess("CallProcessLog", "event|name|params|data", event, name, params, data);
        } else {
            CallLog.logLocalError("CallProcessLog", "event|name|params|code", event, name, params, code.getValue());
        }
    }
}
