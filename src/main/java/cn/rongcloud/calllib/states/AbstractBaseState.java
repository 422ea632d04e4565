/*
 * Base class for the call-flow states, each holding the client implementation and forwarding
 * message sending, state transitions and result callbacks to it. The state machine calls the
 * one-argument processMessage, which wraps the message's obj in a MsgObjectWraper and hands both
 * to the subclass's two-argument processMessage. Callbacks are delivered through the client's
 * callback methods, and postEngineThread queues work on the state machine's handler instead of
 * running it inline.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.stateMachine.State;

import java.util.List;

public abstract class AbstractBaseState extends State {

    public RCCallClientImpl mCallClientImpl;

    public AbstractBaseState(RCCallClientImpl callClientImpl) {
        mCallClientImpl = callClientImpl;
    }

    /**
     * Obtains a new message from the client, copies the original's fields into it, and sends the
     * copy, so the original Message instance is never queued a second time.
     */
    public final void copyAndSendMessage(Message original) {
        Message msg = mCallClientImpl.obtainMessage();
        msg.copyFrom(original);
        mCallClientImpl.sendMessage(msg);
    }

    public void sendMessage(Message msg) {
        mCallClientImpl.sendMessage(msg);
    }

    public final void sendMessage(int event, Object extras) {
        mCallClientImpl.sendMessage(event, extras);
    }

    public final void sendMessage(int event, Object... extras) {
        mCallClientImpl.sendMessage(event, extras);
    }

    public final void sendMessageForMap(int event, String key, Object... extras) {
        mCallClientImpl.sendMessageForMap(event, key, extras);
    }

    /**
     * Final, so every state reads its payload the same way; subclasses implement only the
     * two-argument form and get a new wrapper around msg.obj for each message.
     */
    @Override
    public final boolean processMessage(Message msg) {
        return processMessage(msg, new MsgObjectWraper(msg.obj));
    }

    public AbstractBaseState getCurrentState() {
        return mCallClientImpl.getCurrentState();
    }

    /**
     * Identity comparison: true only when this exact state instance is the machine's current
     * state.
     */
    public boolean isCurrentState() {
        return mCallClientImpl.getCurrentState() == this;
    }


    public abstract boolean processMessage(Message msg, MsgObjectWraper objects);

    public void transitionTo(AbstractBaseState state) {
        mCallClientImpl.transitionTo(state);
    }

    public void onSuccessCallback(IRCCallResultCallback callback) {
        mCallClientImpl.onSuccessCallback(callback);
    }

    public void onFailedCallback(CallErrorCode message, IRCCallFailedCallback callback) {
        mCallClientImpl.onFailedCallback(message, callback);
    }

    public void onSuccessCallback(String callId, List<RCCallUser> inviteList, List<RCUserVersionSupportInfo> users, IRCInviteCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(callId, inviteList, users, callback);
    }

    /**
     * The call id is read from the session, so session must not be null here.
     */
    public void onSuccessCallback(RongCallSession session, List<RCCallUser> passStartResultUsers, List<RCUserVersionSupportInfo> supportInfoList, IRCStartCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(session.getCallId(), session, passStartResultUsers, supportInfoList, callback);
    }

    public void onSuccessCallback(Object result, IRCCallResultDataCallback callback) {
        mCallClientImpl.onSuccessCallback(result, callback);
    }

    public void postCallback(Runnable runnable) {
        mCallClientImpl.postCallback(runnable);
    }

    /**
     * The runnable runs later on the handler's thread rather than on the caller's thread, even
     * when the caller is already on that thread.
     */
    public void postEngineThread(final Runnable runnable) {
        mCallClientImpl.getHandler().post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }
}
