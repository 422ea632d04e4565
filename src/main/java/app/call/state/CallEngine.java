/*
 * Wraps a WorkerThread state machine for the call service. States are registered with the addState
 * overloads, one of them optionally under a parent, and one is made the initial state before start
 * runs the thread. Events enter through dispatchEvent, dispatchEventArgs and dispatchMessage, each
 * of which logs the event name with the current state's name and then sends it to the thread.
 * postMessage hands its message to the thread's deferMessage instead. changeState logs the source
 * and destination names before the thread transitions, and this engine is the thread's
 * HandlerCallback, whose handleMessage does nothing here.
 */
package app.call.state;

import android.os.Handler;
import android.os.Message;

import app.call3.CallLog;
import app.fsm.HandlerCallback;
import app.fsm.WorkerThread;
import call.model.CallService;

public abstract class      CallEngine extends CallService implements HandlerCallback {


    public final WorkerThread thread;

    public CallEngine() {
        // One named thread per engine; registering this object as its HandlerCallback is the only
        // wiring done before states are added.
        thread = new WorkerThread("CallEngineThread");
        thread.setCallback(this);
    }

    public final void addState(CallState state) {
        thread.addState(state);
    }

    public final void addState(CallState state, CallState parent) {
        thread.addState(state, parent);
    }

    public void quit() {
        thread.quit();
    }

    /**
     * Uses deferMessage, not sendMessage; in CallProcessState every call to this is followed at
     * once by a switch to disconnectingState.
     */
    public final void postMessage(Message msg) {
        thread.deferMessage(msg);
    }

    public CallState getCurrentState() {
        // The cast holds for states registered through this class, because addState and
        // setInitialState accept only CallState.
        return (CallState) thread.getCurrentState();
    }

    public final Handler getHandler() {
        return thread.getHandler();
    }


    /**
     * getCurrentState is read only for the log line, before the message is queued.
     */
    public final void dispatchEvent(int event, Object data) {
        CallLog.logLocalSuccess("sendMessage", "event|currentState", CallEventNames.getEventName(event), getCurrentState().getName());
        thread.sendMessage(event, data);
    }


    public final void dispatchEventArgs(int event, Object... args) {
        CallLog.logLocalSuccess("sendMessage", "event|currentState", CallEventNames.getEventName(event), getCurrentState().getName());
        thread.sendMessage(event, args);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public final void dispatchMessage(Message msg) {
        CallLog.logLocalSuccess("sendMessage", "event|currentState", CallEventNames.getEventName(msg.what), getCurrentState().getName());
        thread.sendMessage(msg);
    }

    public final void setInitialState(CallState state) {
        thread.setInitialState(state);
    }

    public final void start() {
        thread.start();
    }


    /**
     * The log captures the state being left, so it has to run before transitionTo changes the
     * current state.
     */
    public void changeState(CallState state) {
        CallLog.logLocalSuccess(
            "CallProcessLog",
            "currentState|destState",
            (getCurrentState().getName()),
            (state.getName()));
        thread.transitionTo(state);
    }

}
