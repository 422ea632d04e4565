/*
 * Base class for the call states. It keeps the CallManagerImpl engine and turns the state
 * machine's processMessage into processEvent by wrapping message.obj in an EventPayload. The
 * notify and startCall helpers pass results and errors to the engine's post callback methods.
 * sendEvent, sendEventArgs and sendMessage route through the engine's dispatch methods, which log
 * and send on the worker thread. switchState goes through changeState, which logs and then
 * transitions.
 */
package app.call.state;

import android.os.Message;

import java.util.List;

import app.callback2.ConnectionListener;
import app.callback2.MediaServerListener;
import app.callback2.RtcEventListener;
import app.callback2.ServerListListener;
import app.callback2.ValueListener;
import app.call4.CallManagerImpl;
import app.fsm.BaseState;
import call.model.CallErrorCode;
import call.model.CallSession;
import call.model.CallSnapshot;
import call.model.StatusInfo;
import cn.rongcloud.rtc.engine.EventPayload;

public abstract class CallState extends BaseState {
    /**
     * Public and mutable. Subclasses reach sessions and sibling states, such as
     * disconnectingState, through this field.
     */
    public CallManagerImpl engine;

    public CallState(CallManagerImpl engine) {
        this.engine = engine;
    }

    @Override
    public final boolean processMessage(Message message) {
        return processEvent(message, new EventPayload(message.obj));
    }

    public abstract boolean processEvent(Message message, EventPayload payload);

    public CallState getCurrentState() {
        return engine.getCurrentState();
    }

    public void notifyResult(Object result, CallErrorCode errorCode, ValueListener callback) {
        engine.postErrorOrSuccess(result, errorCode, callback);
    }

    public void notifyError(CallErrorCode errorCode, RtcEventListener callback) {
        engine.postErrorCallback(errorCode, callback);
    }


    public void notifySuccess(Object result, ValueListener callback) {
        engine.postSuccessCallback(result, callback);
    }

    public void startCallWithUsers(String callId, List<CallSnapshot> snapshots,
                                   List<StatusInfo> versionList,
                                   MediaServerListener serverListener) {
        engine.postCallbackList(callId, snapshots, versionList, serverListener);
    }

    public void startCallRequest(CallSession session, List<CallSnapshot> snapshots,
                                 List<StatusInfo> versionList,
                                 ServerListListener serverListener) {
        // The session's call id becomes the first argument, so session must be non-null.
        engine.postCallbackListWithSession(session.getCallId(), session, snapshots, versionList, serverListener);
    }

    public void notifyDisconnect(ConnectionListener callback) {
        engine.postCompletedCallback(callback);
    }

    /**
     * Goes through dispatchEvent, which is sendMessage on the thread, not through the deferred
     * postMessage used by the teardown helpers.
     */
    public final void sendEvent(int event, Object data) {
        engine.dispatchEvent(event, data);
    }


    public final void sendEventArgs(int event, Object... args) {
        engine.dispatchEventArgs(event, args);
    }

    public void sendMessage(Message msg) {
        engine.dispatchMessage(msg);
    }

    public void switchState(CallState state) {
        engine.changeState(state);
    }

}
