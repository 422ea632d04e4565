/*
 * Call engine that owns one StateMachine, named "CallEngineThread", and registers itself to
 * receive any message no state handles. States, the initial state and start are passed straight to
 * that machine. Each send and each transition first reports the event name or the destination
 * state, together with the current state's name, through CallReportUtil, then delegates to the
 * machine.
 */
package cn.rongcloud.calllib.states;

import android.os.Handler;
import android.os.Message;

import cn.rongcloud.calllib.api.RCCallClient;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.stateMachine.IUnhandledMessageListener;
import cn.rongcloud.rtc.stateMachine.StateMachine;

public abstract class AbstractCallEngineImpl extends RCCallClient implements IUnhandledMessageListener {
    private final StateMachine mStateMachine;

    public AbstractCallEngineImpl() {
        mStateMachine = new StateMachine("CallEngineThread");
        mStateMachine.setUnhandledMessageListener(this);
    }

    public final void setInitialState(AbstractBaseState state) {
        mStateMachine.setInitialState(state);
    }

    public final void start() {
        mStateMachine.start();
    }

    public final void deferMessage(Message msg) {
        mStateMachine.deferMessage(msg);
    }

    public void clearDeferredMessage() {
        mStateMachine.clearDeferredMessage();
    }

    public final void addState(AbstractBaseState state) {
        mStateMachine.addState(state);
    }

    public final void addState(AbstractBaseState state, AbstractBaseState parent) {
        mStateMachine.addState(state, parent);
    }

    /**
     * The report dereferences getCurrentState(), so a current state must exist when any send
     * method is called, or this throws before the message is queued.
     */
    public final void sendMessage(int event, Object extras) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(event), getCurrentState().getName());

        mStateMachine.sendMessage(event, extras);
    }

    public final void sendMessage(int event, Object... extras) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(event), getCurrentState().getName());

        mStateMachine.sendMessage(event, extras);
    }

    /**
     * Forwards the key along with the extras to the machine's three-argument sendMessage, unlike
     * the plain variants above.
     */
    public final void sendMessageForMap(int event, String key, Object... extras) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(event), getCurrentState().getName());

        mStateMachine.sendMessage(event, key, extras);
    }

    /**
     * msg.what is converted by CallEvent.eventToString for the report; the message itself is
     * passed on unchanged.
     */
    public final void sendMessage(Message msg) {
        CallReportUtil.libStatus("sendMessage", "event|currentState", CallEvent.eventToString(msg.what), getCurrentState().getName());

        mStateMachine.sendMessage(msg);
    }

    public final Message obtainMessage() {
        return mStateMachine.obtainMessage();
    }

    public final Handler getHandler() {
        return mStateMachine.getHandler();
    }

    /**
     * The cast holds because addState here accepts only AbstractBaseState instances.
     */
    public AbstractBaseState getCurrentState() {
        return (AbstractBaseState) mStateMachine.getCurrentState();
    }

    /**
     * The report names both the current and the target state before the machine is asked to
     * switch.
     */
    public void transitionTo(AbstractBaseState state) {
        CallReportUtil.libStatus("CallProcessLog", "currentState|destState", getCurrentState().getName(), state.getName());

        mStateMachine.transitionTo(state);
    }

    /**
     * Messages that no state handles reach this method and are dropped without any further action.
     */
    @Override
    public void unhandledMessage(Message msg) {

    }
}
